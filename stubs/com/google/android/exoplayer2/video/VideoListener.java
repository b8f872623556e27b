// Stand-in for ExoPlayer 2.15's VideoListener: only what this project overrides; see README.
package com.google.android.exoplayer2.video;

public interface VideoListener {
    default void onRenderedFirstFrame() {}
}
