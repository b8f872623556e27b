// Stand-in for the AnalyticsListener default bodies that AnalyticsForwarder hands its newer callbacks to
// (ExoPlayer 2.15): each does nothing, as the listener's defaults do; see README.
package dispatch;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

public final class AnalyticsDispatch {
    private AnalyticsDispatch() {}

    public static void audioCodecError(AnalyticsListener l, EventTime t, Exception e) {}
    public static void audioDecoderInitialized(AnalyticsListener l, EventTime t, String name, long initializedMs, long durationMs) {}
    public static void audioDecoderReleased(AnalyticsListener l, EventTime t, String name) {}
    public static void audioInputFormatChanged(AnalyticsListener l, EventTime t, Format f, DecoderReuseEvaluation r) {}
    public static void audioSessionIdChanged(AnalyticsListener l, EventTime t, int id) {}
    public static void audioSinkError(AnalyticsListener l, EventTime t, Exception e) {}
    public static void availableCommandsChanged(AnalyticsListener l, EventTime t, Player.Commands c) {}
    public static void downstreamFormatChanged(AnalyticsListener l, EventTime t, MediaLoadData d) {}
    public static void drmSessionAcquired(AnalyticsListener l, EventTime t, int state) {}
    public static void events(AnalyticsListener l, Player player, AnalyticsListener.Events events) {}
    public static void isLoadingChanged(AnalyticsListener l, EventTime t, boolean loading) {}
    public static void loadCanceled(AnalyticsListener l, EventTime t, LoadEventInfo i, MediaLoadData d) {}
    public static void loadCompleted(AnalyticsListener l, EventTime t, LoadEventInfo i, MediaLoadData d) {}
    public static void loadError(AnalyticsListener l, EventTime t, LoadEventInfo i, MediaLoadData d, IOException e, boolean canceled) {}
    public static void loadStarted(AnalyticsListener l, EventTime t, LoadEventInfo i, MediaLoadData d) {}
    public static void maxSeekToPreviousPositionChanged(AnalyticsListener l, EventTime t, int ms) {}
    public static void mediaItemTransition(AnalyticsListener l, EventTime t, MediaItem item, int reason) {}
    public static void mediaMetadataChanged(AnalyticsListener l, EventTime t, MediaMetadata m) {}
    public static void playlistMetadataChanged(AnalyticsListener l, EventTime t, MediaMetadata m) {}
    public static void seekBackIncrementChanged(AnalyticsListener l, EventTime t, long ms) {}
    public static void seekForwardIncrementChanged(AnalyticsListener l, EventTime t, long ms) {}
    public static void staticMetadataChanged(AnalyticsListener l, EventTime t, List<?> metadata) {}
    public static void upstreamDiscarded(AnalyticsListener l, EventTime t, MediaLoadData d) {}
    public static void videoCodecError(AnalyticsListener l, EventTime t, Exception e) {}
    public static void videoDecoderInitialized(AnalyticsListener l, EventTime t, String name, long initializedMs, long durationMs) {}
    public static void videoDecoderReleased(AnalyticsListener l, EventTime t, String name) {}
    public static void videoInputFormatChanged(AnalyticsListener l, EventTime t, Format f, DecoderReuseEvaluation r) {}
    public static void videoSizeChanged(AnalyticsListener l, EventTime t, VideoSize size) {}
    public static void playerReleased(AnalyticsListener l, EventTime t) {}
    public static void positionDiscontinuityInfo(AnalyticsListener l, EventTime t, Player.PositionInfo from, Player.PositionInfo to, int reason) {}
    public static void renderedFirstFrame(AnalyticsListener l, EventTime t, Object output, long renderTimeMs) {}
}
