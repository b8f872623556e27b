// Stand-in for ExoPlayer 2.15's PlaybackException: only what this project calls; see README.
package com.google.android.exoplayer2;

/** A playback failure; errorCode tells its kind. */
public class PlaybackException extends Exception {
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;
    public static final int ERROR_CODE_IO_FILE_NOT_FOUND = 2005;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
