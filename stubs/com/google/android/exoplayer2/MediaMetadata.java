// Stand-in for ExoPlayer 2.15's MediaMetadata: a type only, for listener signatures; see README.
package com.google.android.exoplayer2;

public final class MediaMetadata {}
