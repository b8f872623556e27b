// Stand-in for ExoPlayer 2.15's DecoderReuseEvaluation: a type only, for listener signatures; see README.
package com.google.android.exoplayer2.decoder;

public final class DecoderReuseEvaluation {}
