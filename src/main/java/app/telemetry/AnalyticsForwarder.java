/*
 * Receives ExoPlayer analytics callbacks and turns some of them into named events on one
 * AnalyticsSink. Each reporting callback reads the tracker field and throws NullPointerException
 * if it is null. It then builds a fresh ArrayList of KeyValue pairs and ends with sendEvent under
 * an upper-case event name. Most of these callbacks first hand their last pair, the sink and the
 * EventTime to EventListUtil.addEvents. The two video input-format callbacks instead join the
 * sink's formatParams and timeParams. The tracker reference is the only state kept, so no two
 * calls share a list.
 */
package app.telemetry;

import android.annotation.SuppressLint;

import com.google.android.exoplayer2.C;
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
     * Every callback that uses it reads this field afresh, so assigning another sink redirects all
     * events sent after that assignment.
     */
    public AnalyticsSink tracker;

    /**
     * No null check happens here. A null sink is caught only when a reporting callback calls
     * requireNonNull, or it fails with NullPointerException in onIsPlayingChanged or
     * onVideoSizeChanged, which dereference it directly.
     */
    public AnalyticsForwarder(AnalyticsSink analyticsSink) {
        this.tracker = analyticsSink;
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
        new StringBuilder().append("onAudioAttributesChanged() called with: eventTime = [").append(eventTime.realtimeMs).append("], audioAttributes = [").append(audioAttributes).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
        new StringBuilder().append("onAudioDecoderInitialized() called with: eventTime = [").append(eventTime).append("], decoderName = [").append(decoderName).append("], initializationDurationMs = [").append(initializationDurationMs).append("]");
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
    public void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {
        new StringBuilder().append("onAudioPositionAdvancing() called with: eventTime = [").append(eventTime).append("], playoutStartSystemTimeMs = [").append(playoutStartSystemTimeMs).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    /**
     * Sends BANDWIDTH_ESTIMATE with the three figures as ExoPlayer passes them, with no unit
     * conversion. For example 1200, 500000 and 3333333 give TOTAL_LOAD_TIME_MS=1200 and then
     * TOTAL_BYTES_LOADED=500000, with the BITRATE_ESTIMATE=3333333 pair handed to addEvents.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    @SuppressLint("DefaultLocale")
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // Copying the field into a local means the null check, addEvents and sendEvent all act on
        // the same sink, even if tracker is reassigned during the call.
        AnalyticsSink analyticsSink = this.tracker;
        // Throws NullPointerException before any list is built, so a missing sink leaves no
        // half-built event; the same check opens every list-building callback in this class.
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        arrayList.add(new KeyValue("TOTAL_LOAD_TIME_MS", totalLoadTimeMs));
        arrayList.add(new KeyValue("TOTAL_BYTES_LOADED", totalBytesLoaded));
        // The two direct add calls run first, so the loading figures come before whatever
        // addEvents places in the list. sendEvent must come after addEvents so the event carries
        // the complete list.
        EventListUtil.addEvents(arrayList, new KeyValue("BITRATE_ESTIMATE", bitrateEstimate), analyticsSink, eventTime);
        analyticsSink.sendEvent("BANDWIDTH_ESTIMATE", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        new StringBuilder().append("onDecoderDisabled() called with: eventTime = [").append(eventTime.realtimeMs).append("], trackType = [").append(trackType).append("], decoderCounters = [").append(decoderCounters).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        new StringBuilder().append("onDecoderEnabled() called with: eventTime = [").append(eventTime.realtimeMs).append("], trackType = [").append(trackType).append("], decoderCounters = [").append(decoderCounters).append("]");
    }

    /**
     * Only C.TRACK_TYPE_VIDEO is reported; audio, text and other decoders produce
     * no event here.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
        // The sink is only read inside this branch, so for non-video track types a null tracker
        // goes unnoticed and the call returns having done nothing.
        if (trackType == C.TRACK_TYPE_VIDEO) {
            AnalyticsSink analyticsSink = this.tracker;
            Objects.requireNonNull(analyticsSink);
            ArrayList<KeyValue> arrayList = new ArrayList<>();
            arrayList.add(new KeyValue("DECODER_NAME", decoderName));
            // DECODER_NAME is added directly, so it leads the list ahead of the duration pair
            // given to addEvents. DECODER_INITIALIZED is a different name from the
            // VIDEO_DECODER_INITIALIZED that the three-argument onVideoDecoderInitialized sends,
            // so consumers can tell the two sources apart.
            EventListUtil.addEvents(arrayList, new KeyValue("INITIALIZATION_DURATION_MS", initializationDurationMs), analyticsSink, eventTime);
            analyticsSink.sendEvent("DECODER_INITIALIZED", arrayList);
        }
    }

    /**
     * As in onDecoderInitialized, only the video track type reaches the sink.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
        new StringBuilder().append("onDecoderInputFormatChanged() called with: eventTime = [").append(eventTime.realtimeMs).append("], trackType = [").append(trackType).append("], format = [").append(format).append("]");
        // Audio, text and other track types fall through here with no sink access, so they produce
        // no event and no null check.
        if (trackType == C.TRACK_TYPE_VIDEO) {
            AnalyticsSink analyticsSink = this.tracker;
            Objects.requireNonNull(analyticsSink);
            ArrayList<KeyValue> arrayList = new ArrayList<>();
            // Format fields go in first and time fields second, the same layout
            // onVideoInputFormatChanged uses. The Format is passed to formatParams as received,
            // including when it is null.
            arrayList.addAll(analyticsSink.formatParams(format));
            arrayList.addAll(analyticsSink.timeParams(eventTime));
            analyticsSink.sendEvent("DECODER_INPUT_FORMAT_CHANGED", arrayList);
        }
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmKeysLoaded(EventTime eventTime) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmKeysRemoved(EventTime eventTime) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmKeysRestored(EventTime eventTime) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmSessionAcquired(EventTime eventTime) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmSessionManagerError(EventTime eventTime, Exception error) {
        new StringBuilder().append("onDrmSessionManagerError() called with: eventTime = [").append(eventTime.realtimeMs).append("], error = [").append(error).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDrmSessionReleased(EventTime eventTime) {
    }

    /**
     * Only the count is reported and elapsedMs is dropped. For example, 5 frames lost over 2000 ms
     * arrives as DROPPED_FRAMES=5 with no interval attached, so a consumer cannot derive a drop
     * rate from this pair alone.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("DROPPED_FRAMES", droppedFrames), analyticsSink, eventTime);
        analyticsSink.sendEvent("DROPPED_VIDEO_FRAMES", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        // Forwards the flag and EventTime straight to setPlaying instead of sending an event.
        // There is no requireNonNull before it, so a null tracker fails here on the dereference
        // itself.
        this.tracker.setPlaying(isPlaying, eventTime);
    }

    /**
     * This older loading callback sends LOADING_CHANGED; the newer onIsLoadingChanged is left to
     * the listener's default body.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        // The boolean goes into IS_LOADING unchanged, so a consumer sees both the start and the
        // end of each loading period as separate LOADING_CHANGED events.
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("IS_LOADING", isLoading), analyticsSink, eventTime);
        analyticsSink.sendEvent("LOADING_CHANGED", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onMetadata(EventTime eventTime, Metadata metadata) {
        metadata.toString();
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
        new StringBuilder().append("onPlayWhenReadyChanged() called with: eventTime = [").append(eventTime).append("], playWhenReady = [").append(playWhenReady).append("], reason = [").append(reason).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        new StringBuilder().append("onPlaybackParametersChanged() called with: eventTime = [").append(eventTime.realtimeMs).append("], playbackParameters = [").append(playbackParameters).append("]");
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        new StringBuilder().append("onPlaybackStateChanged() called with: eventTime = [").append(eventTime).append("], state = [").append(state).append("]");
        // Reports the state int under PLAYBACK_STATE_CHANGED. onPlayerStateChanged sends the same
        // STATE key under PLAYER_STATE_CHANGED, so the event name is the only way a consumer can
        // tell which callback produced a record.
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("STATE", state), analyticsSink, eventTime);
        analyticsSink.sendEvent("PLAYBACK_STATE_CHANGED", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlayerError(EventTime eventTime, PlaybackException error) {
        new StringBuilder().append("onPlayerError() called with: eventTime = [").append(eventTime.realtimeMs).append("], error = [").append(error).append("]");
        AnalyticsSink analyticsSink = this.tracker;
        // errorCode is read before the sink check, so a null error throws first. Only this numeric
        // code travels, as ERROR_TYPE; the exception's message and cause are not forwarded. Every
        // PlaybackException produces the same VIDEO_ERROR_DETAIL event, whatever its code.
        int errorCode = error.errorCode;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("ERROR_TYPE", errorCode), analyticsSink, eventTime);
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
     * playWhenReady is dropped; only the state int is sent, under PLAYER_STATE_CHANGED.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("STATE", playbackState), analyticsSink, eventTime);
        analyticsSink.sendEvent("PLAYER_STATE_CHANGED", arrayList);
    }

    /**
     * The PositionInfo overload is passed unchanged to the default body; only the int overload
     * below emits POSITION_DISCONTINUITY from this class.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
        // The reason int is stored as REASON exactly as ExoPlayer passes it, with no mapping to
        // names. Consumers must interpret the raw Player discontinuity-reason value themselves.
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        EventListUtil.addEvents(arrayList, new KeyValue("REASON", reason), analyticsSink, eventTime);
        analyticsSink.sendEvent("POSITION_DISCONTINUITY", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
        // The render time and output object pass unchanged to the default body, so the moment the
        // first frame is rendered is not reported to the sink.
        AnalyticsListener.super.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onSeekProcessed(EventTime eventTime) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onSeekStarted(EventTime eventTime) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
        new StringBuilder().append("onSkipSilenceEnabledChanged() called with: eventTime = [").append(eventTime).append("], skipSilenceEnabled = [").append(skipSilenceEnabled).append("]");
    }

    /**
     * Surface dimensions are discarded here. The sink's video size is updated only from the
     * five-argument onVideoSizeChanged, so a surface resize with no change in video size leaves
     * the sink's values as they were.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    @SuppressLint("DefaultLocale")
    public void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onTimelineChanged(EventTime eventTime, int reason) {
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
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
        new StringBuilder().append("onVideoDecoderInitialized() called with: eventTime = [").append(eventTime).append("], decoderName = [").append(decoderName).append("], initializationDurationMs = [").append(initializationDurationMs).append("]");
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        // Keys and order match onDecoderInitialized, so the two events have the same payload shape
        // and differ only in name. This method has no trackType to filter on, so every call that
        // reaches it is reported.
        arrayList.add(new KeyValue("DECODER_NAME", decoderName));
        EventListUtil.addEvents(arrayList, new KeyValue("INITIALIZATION_DURATION_MS", initializationDurationMs), analyticsSink, eventTime);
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

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
        new StringBuilder().append("onVideoFrameProcessingOffset() called with: eventTime = [").append(eventTime).append("], totalProcessingOffsetUs = [").append(totalProcessingOffsetUs).append("], frameCount = [").append(frameCount).append("]");
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        // The offset total and the frame count are sent raw, not averaged. For example, 330000 us
        // over 10 frames arrives as TOTAL_PROCESSING_OFFSET_US=330000 and FRAME_COUNT=10, and a
        // consumer divides them to get 33000 us per frame.
        arrayList.add(new KeyValue("TOTAL_PROCESSING_OFFSET_US", totalProcessingOffsetUs));
        EventListUtil.addEvents(arrayList, new KeyValue("FRAME_COUNT", frameCount), analyticsSink, eventTime);
        analyticsSink.sendEvent("VIDEO_FRAME_PROCESSING_OFFSET", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoInputFormatChanged(EventTime eventTime, Format format) {
        new StringBuilder().append("onVideoInputFormatChanged() called with: eventTime = [").append(eventTime).append("], format = [").append(format).append("]");
        // Builds the list the same way as onDecoderInputFormatChanged, but with no track-type
        // filter and under VIDEO_INPUT_FORMAT_CHANGED. If ExoPlayer calls both callbacks for one
        // video format change, that change is reported under both names.
        AnalyticsSink analyticsSink = this.tracker;
        Objects.requireNonNull(analyticsSink);
        ArrayList<KeyValue> arrayList = new ArrayList<>();
        arrayList.addAll(analyticsSink.formatParams(format));
        arrayList.addAll(analyticsSink.timeParams(eventTime));
        analyticsSink.sendEvent("VIDEO_INPUT_FORMAT_CHANGED", arrayList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Only width and height reach the sink; rotation and pixel aspect ratio are dropped. A
        // 1920x1080 frame with 90 degrees of unapplied rotation is still stored as 1920 by 1080.
        // As in onIsPlayingChanged, no requireNonNull precedes the dereference.
        this.tracker.setVideoSize(width, height);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVolumeChanged(EventTime eventTime, float volume) {
    }

    /**
     * From here on, each callback passes its arguments unchanged to the listener's default
     * body.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioCodecError(EventTime eventTime, Exception audioCodecError) {
        AnalyticsListener.super.onAudioCodecError(eventTime, audioCodecError);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioDecoderReleased(EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onAudioDecoderReleased(eventTime, decoderName);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId) {
        AnalyticsListener.super.onAudioSessionIdChanged(eventTime, audioSessionId);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onAudioSinkError(EventTime eventTime, Exception audioSinkError) {
        AnalyticsListener.super.onAudioSinkError(eventTime, audioSinkError);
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
    public void onDrmSessionAcquired(EventTime eventTime, int state) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime, state);
    }

    /**
     * No per-batch handling happens here; all reporting in this class is done in the single-event
     * callbacks above.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onEvents(Player player, AnalyticsListener.Events events) {
        AnalyticsListener.super.onEvents(player, events);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onIsLoadingChanged(eventTime, isLoading);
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
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onMaxSeekToPreviousPositionChanged(EventTime eventTime, int maxSeekToPreviousPositionMs) {
        AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, maxSeekToPreviousPositionMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason) {
        AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, reason);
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
    public void onSeekBackIncrementChanged(EventTime eventTime, long seekBackIncrementMs) {
        AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, seekBackIncrementMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onSeekForwardIncrementChanged(EventTime eventTime, long seekForwardIncrementMs) {
        AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, seekForwardIncrementMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onStaticMetadataChanged(EventTime eventTime, List<Metadata> metadataList) {
        AnalyticsListener.super.onStaticMetadataChanged(eventTime, metadataList);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoCodecError(EventTime eventTime, Exception videoCodecError) {
        AnalyticsListener.super.onVideoCodecError(eventTime, videoCodecError);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoDecoderReleased(EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onVideoDecoderReleased(eventTime, decoderName);
    }

    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);
    }

    /**
     * This VideoSize overload goes to the default body, so the sink's video size depends on the
     * five-argument overload above still being invoked.
     */
    @Override // com.google.android.exoplayer2.analytics.AnalyticsListener
    public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, videoSize);
    }
}
