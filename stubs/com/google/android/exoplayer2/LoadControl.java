// Stand-in for ExoPlayer 2.15's LoadControl: only what this project calls; see README.
package com.google.android.exoplayer2;

/** Decides how much media to buffer; the stand-in player loads the whole media at once. */
public interface LoadControl {}
