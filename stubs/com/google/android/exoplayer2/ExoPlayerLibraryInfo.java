// Stand-in for ExoPlayer 2.15's ExoPlayerLibraryInfo: only what this project calls; see README.
package com.google.android.exoplayer2;

public final class ExoPlayerLibraryInfo {
    /** The version of the library the stand-in takes its API from. */
    public static final String VERSION = "2.15.1";
    /** The version as an int: major * 1000000 + minor * 1000 + patch. */
    public static final int VERSION_INT = 2015001;

    private ExoPlayerLibraryInfo() {}
}
