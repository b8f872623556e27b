package com.raltatia.sdk.common.measurements.videotest.customexoplayer

import com.google.android.exoplayer2.ExoPlayerLibraryInfo

/**
 * Tells which ExoPlayer API the player library offers, from its version.
 */
class ExoPlayerVersionChecker {
    /** True before 2.14, where a video listener is attached with addVideoListener. */
    fun isBelow214(): Boolean = ExoPlayerLibraryInfo.VERSION_INT < 2_014_000
}
