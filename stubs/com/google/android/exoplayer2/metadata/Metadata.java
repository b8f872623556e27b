// Stand-in for ExoPlayer 2.15's Metadata: a type only, for listener signatures; see README.
package com.google.android.exoplayer2.metadata;

public final class Metadata {}
