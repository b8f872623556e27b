// Stand-in for ExoPlayer 2.15's LoadEventInfo: a type only, for listener signatures; see README.
package com.google.android.exoplayer2.source;

public final class LoadEventInfo {}
