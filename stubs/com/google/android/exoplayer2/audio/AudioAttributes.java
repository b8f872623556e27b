// Stand-in for ExoPlayer 2.15's AudioAttributes: a type only, for listener signatures; see README.
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {}
