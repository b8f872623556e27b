// Stand-in for ExoPlayer 2.15's AnalyticsListener: the callbacks the stand-in player reports; see README.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/** Player events with the time they happened; every callback does nothing unless overridden. */
public interface AnalyticsListener {

    final class EventTime {
        /** SystemClock.elapsedRealtime() when the event happened. */
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {}

    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {}

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {}

    default void onPlaybackStateChanged(EventTime eventTime, int state) {}

    default void onVideoEnabled(EventTime eventTime, DecoderCounters counters) {}

    default void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {}

    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}

    default void onVideoDisabled(EventTime eventTime, DecoderCounters counters) {}

    default void onPlayerError(EventTime eventTime, PlaybackException error) {}
}
