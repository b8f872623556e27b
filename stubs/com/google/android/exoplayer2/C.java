// Stand-in for ExoPlayer 2.15's C: only what this project calls; see README.
package com.google.android.exoplayer2;

public final class C {
    /** Size of one buffer segment, in bytes. */
    public static final int DEFAULT_BUFFER_SEGMENT_SIZE = 64 * 1024;
    /** The track type of video. */
    public static final int TRACK_TYPE_VIDEO = 2;

    private C() {}
}
