// Stand-in for ExoPlayer 2.15's ExoPlaybackException: only what this project calls; see README.
package com.google.android.exoplayer2;

/** The PlaybackException the player reports. */
public final class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
