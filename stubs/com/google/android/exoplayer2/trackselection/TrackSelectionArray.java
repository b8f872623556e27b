// Stand-in for ExoPlayer 2.15's TrackSelectionArray: a type only, for listener signatures; see README.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {}
