// Stand-in for ExoPlayer 2.15's Util: only what this project calls; see README.
package com.google.android.exoplayer2.util;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

public final class Util {
    private Util() {}

    /** The application name followed by the library's name and version. */
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " ExoPlayerLib/" + ExoPlayerLibraryInfo.VERSION;
    }
}
