// Stand-in for ExoPlayer 2.15's PlaybackParameters: a type only, for listener signatures; see README.
package com.google.android.exoplayer2;

public final class PlaybackParameters {}
