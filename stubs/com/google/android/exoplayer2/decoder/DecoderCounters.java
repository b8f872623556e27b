// Stand-in for ExoPlayer 2.15's DecoderCounters: a type only (the project locks on it); see README.
package com.google.android.exoplayer2.decoder;

/** A renderer's decoder counts. */
public final class DecoderCounters {}
