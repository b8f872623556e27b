// Stand-in for ExoPlayer 2.15's AnalyticsListener: the callbacks the stand-in player reports and the project
// overrides; see README.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/** Player events with the time they happened; every callback does nothing unless overridden. */
public interface AnalyticsListener {

    /**
     * Carries only realtimeMs, and its constructor takes only that; ExoPlayer's EventTime also
     * holds the timeline, window index, media period id and playback positions of the event and of
     * the current playback, and its constructor takes them all.
     */
    final class EventTime {
        /** SystemClock.elapsedRealtime() when the event happened. */
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    /**
     * Empty here, so nothing can be asked of it, while ExoPlayer's Events reports which events
     * happened through contains(), size() and get().
     */
    final class Events {}

    default void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {}

    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {}

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {}

    default void onPlaybackStateChanged(EventTime eventTime, int state) {}

    default void onVideoEnabled(EventTime eventTime, DecoderCounters counters) {}

    default void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {}

    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}

    default void onVideoDisabled(EventTime eventTime, DecoderCounters counters) {}

    default void onPlayerError(EventTime eventTime, PlaybackException error) {}

    default void onAudioAttributesChanged(EventTime t, AudioAttributes attributes) {}
    default void onAudioDecoderInitialized(EventTime t, String decoderName, long durationMs) {}
    default void onAudioDecoderInitialized(EventTime t, String decoderName, long initializedMs, long durationMs) {}
    default void onAudioDecoderReleased(EventTime t, String decoderName) {}
    default void onAudioDisabled(EventTime t, DecoderCounters counters) {}
    default void onAudioEnabled(EventTime t, DecoderCounters counters) {}
    default void onAudioInputFormatChanged(EventTime t, Format format) {}
    default void onAudioInputFormatChanged(EventTime t, Format format, DecoderReuseEvaluation evaluation) {}
    default void onAudioPositionAdvancing(EventTime t, long startMs) {}
    default void onAudioUnderrun(EventTime t, int bufferSize, long bufferSizeMs, long sinceFeedMs) {}
    default void onAudioCodecError(EventTime t, Exception error) {}
    default void onAudioSessionIdChanged(EventTime t, int id) {}
    default void onAudioSinkError(EventTime t, Exception error) {}
    default void onAvailableCommandsChanged(EventTime t, Player.Commands commands) {}
    default void onDecoderDisabled(EventTime t, int trackType, DecoderCounters counters) {}
    default void onDecoderEnabled(EventTime t, int trackType, DecoderCounters counters) {}
    default void onDecoderInitialized(EventTime t, int trackType, String decoderName, long durationMs) {}
    default void onDecoderInputFormatChanged(EventTime t, int trackType, Format format) {}
    default void onDownstreamFormatChanged(EventTime t, MediaLoadData data) {}
    default void onDrmKeysLoaded(EventTime t) {}
    default void onDrmKeysRemoved(EventTime t) {}
    default void onDrmKeysRestored(EventTime t) {}
    default void onDrmSessionAcquired(EventTime t) {}
    default void onDrmSessionAcquired(EventTime t, int state) {}
    default void onDrmSessionManagerError(EventTime t, Exception error) {}
    default void onDrmSessionReleased(EventTime t) {}
    default void onDroppedVideoFrames(EventTime t, int droppedFrames, long elapsedMs) {}
    default void onEvents(Player player, Events events) {}
    default void onIsPlayingChanged(EventTime t, boolean isPlaying) {}
    default void onLoadStarted(EventTime t, LoadEventInfo info, MediaLoadData data) {}
    default void onLoadCompleted(EventTime t, LoadEventInfo info, MediaLoadData data) {}
    default void onLoadCanceled(EventTime t, LoadEventInfo info, MediaLoadData data) {}
    default void onLoadError(EventTime t, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {}
    default void onMaxSeekToPreviousPositionChanged(EventTime t, int ms) {}
    default void onMediaItemTransition(EventTime t, MediaItem mediaItem, int reason) {}
    default void onMediaMetadataChanged(EventTime t, MediaMetadata mediaMetadata) {}
    default void onMetadata(EventTime t, Metadata metadata) {}
    default void onPlayWhenReadyChanged(EventTime t, boolean playWhenReady, int reason) {}
    default void onPlaybackParametersChanged(EventTime t, PlaybackParameters parameters) {}
    default void onPlaybackSuppressionReasonChanged(EventTime t, int reason) {}
    default void onPlayerReleased(EventTime t) {}
    default void onPlaylistMetadataChanged(EventTime t, MediaMetadata metadata) {}
    default void onPositionDiscontinuity(EventTime t, int reason) {}
    default void onPositionDiscontinuity(EventTime t, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}
    default void onRepeatModeChanged(EventTime t, int repeatMode) {}
    default void onSeekBackIncrementChanged(EventTime t, long ms) {}
    default void onSeekForwardIncrementChanged(EventTime t, long ms) {}
    default void onSeekProcessed(EventTime t) {}
    default void onSeekStarted(EventTime t) {}
    default void onShuffleModeChanged(EventTime t, boolean enabled) {}
    default void onSkipSilenceEnabledChanged(EventTime t, boolean enabled) {}
    default void onStaticMetadataChanged(EventTime t, List<Metadata> metadataList) {}
    default void onSurfaceSizeChanged(EventTime t, int width, int height) {}
    default void onTimelineChanged(EventTime t, int reason) {}
    default void onTracksChanged(EventTime t, TrackGroupArray trackGroups, TrackSelectionArray selections) {}
    default void onUpstreamDiscarded(EventTime t, MediaLoadData data) {}
    default void onVideoCodecError(EventTime t, Exception error) {}
    default void onVideoDecoderInitialized(EventTime t, String decoderName, long durationMs) {}
    default void onVideoDecoderInitialized(EventTime t, String decoderName, long initializedMs, long durationMs) {}
    default void onVideoDecoderReleased(EventTime t, String decoderName) {}
    default void onVideoFrameProcessingOffset(EventTime t, long offsetUs, int frameCount) {}
    default void onVideoInputFormatChanged(EventTime t, Format format) {}
    default void onVideoInputFormatChanged(EventTime t, Format format, DecoderReuseEvaluation evaluation) {}
    default void onVideoSizeChanged(EventTime t, int width, int height, int rotation, float ratio) {}
    default void onVideoSizeChanged(EventTime t, VideoSize videoSize) {}
    default void onVolumeChanged(EventTime t, float volume) {}
}
