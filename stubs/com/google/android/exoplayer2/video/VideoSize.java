// Stand-in for ExoPlayer 2.15's VideoSize: a type only, for listener signatures; see README.
package com.google.android.exoplayer2.video;

public final class VideoSize {}
