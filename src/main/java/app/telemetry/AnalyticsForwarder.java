package app.telemetry;

import android.annotation.SuppressLint;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import metrics.Metrics.KeyValue;

/**
 * Bridges ExoPlayer's AnalyticsListener callbacks into the AnalyticsSink held in tracker. Some
 * callbacks build a key-value list and call sendEvent. Two update sink state directly. The newer
 * overloads hand off to the listener's default bodies, and the rest send nothing to the sink.
 */
public class AnalyticsForwarder implements AnalyticsListener, Serializable {
    /**
     * Public and non-final, so it can be replaced after construction; every reporting callback
     * reads it at call time.
     */
    public AnalyticsSink tracker;

    /**
     * The sink is stored as given. A null sink fails only later, at the first reporting callback,
     * with a NullPointerException from Objects.requireNonNull or the sink call.
     */
    public AnalyticsForwarder(AnalyticsSink analyticsSink) {
        this.tracker = analyticsSink;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
        new StringBuilder().append("onAudioAttributesChanged() called with: eventTime = [").append(eventTime.realtimeMs).append("], audioAttributes = [").append(audioAttributes).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioDecoderInitialized(EventTime eventTime, String str, long j) {
        new StringBuilder().append("onAudioDecoderInitialized() called with: eventTime = [").append(eventTime).append("], decoderName = [").append(str).append("], initializationDurationMs = [").append(j).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
        new StringBuilder().append("onAudioDisabled() called with: eventTime = [").append(eventTime).append("], counters = [").append(decoderCounters).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
        new StringBuilder().append("onAudioEnabled() called with: eventTime = [").append(eventTime).append("], counters = [").append(decoderCounters).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioInputFormatChanged(EventTime eventTime, Format format) {
        new StringBuilder().append("onAudioInputFormatChanged() called with: eventTime = [").append(eventTime).append("], format = [").append(format).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioPositionAdvancing(EventTime eventTime, long systemTime) {
        new StringBuilder().append("onAudioPositionAdvancing() called with: eventTime = [").append(eventTime).append("], playoutStartSystemTimeMs = [").append(systemTime).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioUnderrun(EventTime eventTime, int i, long j, long j2) {
        long j3 = eventTime.realtimeMs;
    }

    /**
     * Sends BANDWIDTH_ESTIMATE. TOTAL_LOAD_TIME_MS and TOTAL_BYTES_LOADED go into the list first,
     * in that order, and only then does EventListUtil.addEvents receive the BITRATE_ESTIMATE entry
     * together with the sink and event time.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    @SuppressLint("DefaultLocale")
    public void onBandwidthEstimate(EventTime eventTime, int i, long j, long j2) {
        long j3 = eventTime.realtimeMs;
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        arrayList.add(new KeyValue("TOTAL_LOAD_TIME_MS", Integer.valueOf(i)));
        arrayList.add(new KeyValue("TOTAL_BYTES_LOADED", Long.valueOf(j)));
        EventListUtil.addEvents(arrayList, new KeyValue("BITRATE_ESTIMATE", j2), analyticsSink, eventTime);
        analyticsSink.sendEvent("BANDWIDTH_ESTIMATE", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDecoderDisabled(EventTime eventTime, int i, DecoderCounters decoderCounters) {
        new StringBuilder().append("onDecoderDisabled() called with: eventTime = [").append(eventTime.realtimeMs).append("], trackType = [").append(i).append("], decoderCounters = [").append(decoderCounters).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDecoderEnabled(EventTime eventTime, int i, DecoderCounters decoderCounters) {
        new StringBuilder().append("onDecoderEnabled() called with: eventTime = [").append(eventTime.realtimeMs).append("], trackType = [").append(i).append("], decoderCounters = [").append(decoderCounters).append("]");
    }

    /**
     * Only track type 2 (C.TRACK_TYPE_VIDEO) is reported; audio, text and other decoders produce
     * no event here.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDecoderInitialized(EventTime eventTime, int i, String str, long j) {
        long j2 = eventTime.realtimeMs;
        if (i == 2) {
            AnalyticsSink analyticsSink = this.tracker;
            Objects.requireNonNull(analyticsSink);
            ArrayList<KeyValue> arrayList = new ArrayList<>();
            arrayList.add(new KeyValue("DECODER_NAME", str));
            // The same two keys also appear in VIDEO_DECODER_INITIALIZED from
            // onVideoDecoderInitialized, under a different event name.
            EventListUtil.addEvents(arrayList, new KeyValue("INITIALIZATION_DURATION_MS", j), analyticsSink, eventTime);
            analyticsSink.sendEvent("DECODER_INITIALIZED", arrayList);
        }
    }

    /**
     * As in onDecoderInitialized, only track type 2 reaches the sink.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDecoderInputFormatChanged(EventTime eventTime, int i, Format format) {
        new StringBuilder().append("onDecoderInputFormatChanged() called with: eventTime = [").append(eventTime.realtimeMs).append("], trackType = [").append(i).append("], format = [").append(format).append("]");
        if (i == 2) {
            AnalyticsSink analyticsSink = this.tracker;
            Objects.requireNonNull(analyticsSink);
            ArrayList<KeyValue> arrayList = new ArrayList<>();
            // Format entries come first, then time entries; keep this order if consumers read the
            // list by position.
            arrayList.addAll(analyticsSink.formatParams(format));
            arrayList.addAll(analyticsSink.timeParams(eventTime));
            analyticsSink.sendEvent("DECODER_INPUT_FORMAT_CHANGED", arrayList);
        }
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmKeysLoaded(EventTime eventTime) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmKeysRemoved(EventTime eventTime) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmKeysRestored(EventTime eventTime) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmSessionAcquired(EventTime eventTime) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmSessionManagerError(EventTime eventTime, Exception exc) {
        new StringBuilder().append("onDrmSessionManagerError() called with: eventTime = [").append(eventTime.realtimeMs).append("], error = [").append(exc).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmSessionReleased(EventTime eventTime) {
        long j = eventTime.realtimeMs;
    }

    /**
     * Sends DROPPED_VIDEO_FRAMES with the frame count i only; the elapsed time j is not included.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDroppedVideoFrames(EventTime eventTime, int i, long j) {
        long j2 = eventTime.realtimeMs;
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("DROPPED_FRAMES", i), analyticsSink, eventTime);
        analyticsSink.sendEvent("DROPPED_VIDEO_FRAMES", arrayList);
    }

    /**
     * Emits no event itself: the playing flag and event time go straight to setPlaying. There is
     * no requireNonNull, so a null tracker throws at that call.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onIsPlayingChanged(EventTime eventTime, boolean z) {
        long j = eventTime.realtimeMs;
        this.tracker.setPlaying(z, eventTime);
    }

    /**
     * This older loading callback sends LOADING_CHANGED; the newer onIsLoadingChanged is left to
     * the listener's default body.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onLoadingChanged(EventTime eventTime, boolean z) {
        long j = eventTime.realtimeMs;
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("IS_LOADING", z), analyticsSink, eventTime);
        analyticsSink.sendEvent("LOADING_CHANGED", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onMetadata(EventTime eventTime, Metadata metadata) {
        long j = eventTime.realtimeMs;
        metadata.toString();
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlayWhenReadyChanged(EventTime eventTime, boolean z, int i) {
        new StringBuilder().append("onPlayWhenReadyChanged() called with: eventTime = [").append(eventTime).append("], playWhenReady = [").append(z).append("], reason = [").append(i).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        new StringBuilder().append("onPlaybackParametersChanged() called with: eventTime = [").append(eventTime.realtimeMs).append("], playbackParameters = [").append(playbackParameters).append("]");
    }

    /**
     * Sends the raw Player.STATE_* int under STATE. onPlayerStateChanged uses the same STATE key,
     * so the two are told apart only by event name.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlaybackStateChanged(EventTime eventTime, int i) {
        new StringBuilder().append("onPlaybackStateChanged() called with: eventTime = [").append(eventTime).append("], state = [").append(i).append("]");
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("STATE", i), analyticsSink, eventTime);
        analyticsSink.sendEvent("PLAYBACK_STATE_CHANGED", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlaybackSuppressionReasonChanged(EventTime eventTime, int i) {
        long j = eventTime.realtimeMs;
    }

    /**
     * Only errorCode (a PlaybackException.ERROR_CODE_* int) is sent, as ERROR_TYPE under
     * VIDEO_ERROR_DETAIL; message and cause are not. A null exception throws at errorCode, before
     * the tracker check.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlayerError(EventTime eventTime, PlaybackException playbackException) {
        new StringBuilder().append("onPlayerError() called with: eventTime = [").append(eventTime.realtimeMs).append("], error = [").append(playbackException).append("]");
        AnalyticsSink analyticsSink = this.tracker;
        int i = playbackException.errorCode;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("ERROR_TYPE", i), analyticsSink, eventTime);
        analyticsSink.sendEvent("VIDEO_ERROR_DETAIL", arrayList);
    }

    /**
     * Release is left to the listener's default body; this class sends no sink event for it.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlayerReleased(EventTime eventTime) {
        AnalyticsListener.super.onPlayerReleased(eventTime);
    }

    /**
     * playWhenReady (z) is dropped; only the state int is sent, under PLAYER_STATE_CHANGED.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlayerStateChanged(EventTime eventTime, boolean z, int i) {
        long j = eventTime.realtimeMs;
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("STATE", i), analyticsSink, eventTime);
        analyticsSink.sendEvent("PLAYER_STATE_CHANGED", arrayList);
    }

    /**
     * The PositionInfo overload is passed unchanged to the default body; only the int overload
     * below emits POSITION_DISCONTINUITY from this class.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, positionInfo, positionInfo2, i);
    }

    /**
     * Sends the discontinuity reason int under REASON.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPositionDiscontinuity(EventTime eventTime, int i) {
        long j = eventTime.realtimeMs;
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("REASON", i), analyticsSink, eventTime);
        analyticsSink.sendEvent("POSITION_DISCONTINUITY", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onRenderedFirstFrame(EventTime eventTime, Object obj, long j) {
        AnalyticsListener.super.onRenderedFirstFrame(eventTime, obj, j);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onRepeatModeChanged(EventTime eventTime, int i) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onSeekProcessed(EventTime eventTime) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onSeekStarted(EventTime eventTime) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onShuffleModeChanged(EventTime eventTime, boolean z) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onSkipSilenceEnabledChanged(EventTime eventTime, boolean z) {
        new StringBuilder().append("onSkipSilenceEnabledChanged() called with: eventTime = [").append(eventTime).append("], skipSilenceEnabled = [").append(z).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    @SuppressLint("DefaultLocale")
    public void onSurfaceSizeChanged(EventTime eventTime, int i, int i2) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onTimelineChanged(EventTime eventTime, int i) {
        long j = eventTime.realtimeMs;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        new StringBuilder().append("onTracksChanged() called with: eventTime = [").append(eventTime.realtimeMs).append("], trackGroups = [").append(trackGroupArray).append("], trackSelections = [").append(trackSelectionArray).append("]");
    }

    /**
     * This three-argument overload sends VIDEO_DECODER_INITIALIZED itself, while the four-argument
     * overload further down goes to the default body.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoDecoderInitialized(EventTime eventTime, String str, long j) {
        new StringBuilder().append("onVideoDecoderInitialized() called with: eventTime = [").append(eventTime).append("], decoderName = [").append(str).append("], initializationDurationMs = [").append(j).append("]");
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        arrayList.add(new KeyValue("DECODER_NAME", str));
        EventListUtil.addEvents(arrayList, new KeyValue("INITIALIZATION_DURATION_MS", j), analyticsSink, eventTime);
        analyticsSink.sendEvent("VIDEO_DECODER_INITIALIZED", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
        new StringBuilder().append("onVideoDisabled() called with: eventTime = [").append(eventTime).append("], counters = [").append(decoderCounters).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
        new StringBuilder().append("onVideoEnabled() called with: eventTime = [").append(eventTime).append("], counters = [").append(decoderCounters).append("]");
    }

    /**
     * TOTAL_PROCESSING_OFFSET_US is a total in microseconds over FRAME_COUNT frames, so the
     * per-frame average is their ratio. For example, 50000 us over 25 frames is 2000 us. A frame
     * count of 0 gives no average.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoFrameProcessingOffset(EventTime eventTime, long j, int i) {
        new StringBuilder().append("onVideoFrameProcessingOffset() called with: eventTime = [").append(eventTime).append("], totalProcessingOffsetUs = [").append(j).append("], frameCount = [").append(i).append("]");
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        arrayList.add(new KeyValue("TOTAL_PROCESSING_OFFSET_US", Long.valueOf(j)));
        EventListUtil.addEvents(arrayList, new KeyValue("FRAME_COUNT", i), analyticsSink, eventTime);
        analyticsSink.sendEvent("VIDEO_FRAME_PROCESSING_OFFSET", arrayList);
    }

    /**
     * Same list layout as DECODER_INPUT_FORMAT_CHANGED, but sent for every call, with no
     * track-type check.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoInputFormatChanged(EventTime eventTime, Format format) {
        new StringBuilder().append("onVideoInputFormatChanged() called with: eventTime = [").append(eventTime).append("], format = [").append(format).append("]");
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        arrayList.addAll(analyticsSink.formatParams(format));
        arrayList.addAll(analyticsSink.timeParams(eventTime));
        analyticsSink.sendEvent("VIDEO_INPUT_FORMAT_CHANGED", arrayList);
    }

    /**
     * Older overload: only width and height reach setVideoSize; unappliedRotationDegrees and
     * pixelWidthHeightRatio are dropped.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoSizeChanged(EventTime eventTime, int i, int i2, int i3, float f) {
        long j = eventTime.realtimeMs;
        this.tracker.setVideoSize(i, i2);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVolumeChanged(EventTime eventTime, float f) {
        long j = eventTime.realtimeMs;
    }

    /**
     * From here on, each callback passes its arguments unchanged to the listener's default
     * body.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioCodecError(EventTime eventTime, Exception exc) {
        AnalyticsListener.super.onAudioCodecError(eventTime, exc);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioDecoderInitialized(EventTime eventTime, String str, long j, long j2) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, str, j, j2);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioDecoderReleased(EventTime eventTime, String str) {
        AnalyticsListener.super.onAudioDecoderReleased(eventTime, str);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioSessionIdChanged(EventTime eventTime, int i) {
        AnalyticsListener.super.onAudioSessionIdChanged(eventTime, i);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioSinkError(EventTime eventTime, Exception exc) {
        AnalyticsListener.super.onAudioSinkError(eventTime, exc);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAvailableCommandsChanged(EventTime eventTime, Player.Commands commands) {
        AnalyticsListener.super.onAvailableCommandsChanged(eventTime, commands);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmSessionAcquired(EventTime eventTime, int i) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime, i);
    }

    /**
     * Receives the Player and the batched Events rather than an EventTime.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onEvents(Player player, AnalyticsListener.Events events) {
        AnalyticsListener.super.onEvents(player, events);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onIsLoadingChanged(EventTime eventTime, boolean z) {
        AnalyticsListener.super.onIsLoadingChanged(eventTime, z);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exc, boolean z) {
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, exc, z);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onMaxSeekToPreviousPositionChanged(EventTime eventTime, int i) {
        AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, i);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int i) {
        AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, i);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
        AnalyticsListener.super.onMediaMetadataChanged(eventTime, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlaylistMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
        AnalyticsListener.super.onPlaylistMetadataChanged(eventTime, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onSeekBackIncrementChanged(EventTime eventTime, long j) {
        AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, j);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onSeekForwardIncrementChanged(EventTime eventTime, long j) {
        AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, j);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onStaticMetadataChanged(EventTime eventTime, List list) {
        AnalyticsListener.super.onStaticMetadataChanged(eventTime, list);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoCodecError(EventTime eventTime, Exception exc) {
        AnalyticsListener.super.onVideoCodecError(eventTime, exc);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoDecoderInitialized(EventTime eventTime, String str, long j, long j2) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, str, j, j2);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoDecoderReleased(EventTime eventTime, String str) {
        AnalyticsListener.super.onVideoDecoderReleased(eventTime, str);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, videoSize);
    }
}
