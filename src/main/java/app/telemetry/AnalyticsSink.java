/*
 * Drives the video test's ExoPlayer and turns player callbacks into the runner's timers, events
 * and end states. prepare() posts the timeout starters, builds the player, registers this object
 * and the forwarder as listeners, and prepares the video at videoUrl. The first READY marks the
 * video loaded, later buffering counts as a stall, and the end or a player error ends the test
 * through notifyState with 3 or 5.
 */
package app.telemetry;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.List;

import metrics.Metrics.KeyValue;

/** The video test with its player, whose callbacks AnalyticsForwarder turns into events here. */
public class AnalyticsSink extends SpeedTestRunner implements Player.EventListener {
    private final Context context;
    public final AnalyticsForwarder forwarder = new AnalyticsForwarder(this);
    public CountDownTimer loadingTimer, bufferingTimer;
    public long loadingTimeoutMs = 15_000;
    /** What is left for stalls, over the whole test. */
    public long bufferingTimeoutMs = 10_000;
    /** 1 after the loading timeout, 2 after the buffering one. */
    public int timeoutType;
    /**
     * Set on the first READY and never cleared here, so buffering before it is not treated as a
     * stall.
     */
    public boolean loaded;

    public AnalyticsSink(Context context, String videoUrl) {
        super(videoUrl);
        this.context = context;
        // Replaces the track set by the superclass with a ForwardingTracker built around it;
        // eventsFor and heartbeat read position and duration from track.
        track = new ForwardingTracker(this, track);
    }

    /** Starts the timers, then has the player load the video. */
    public void prepare() {
        // Both starters go through the main-looper handler rather than running here, and are
        // queued before the player exists.
        handler.post(new LoadingTimeoutStarter(this));
        handler.post(new TimeoutStarter(this));
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(this);
        player.addAnalyticsListener(forwarder);
        DefaultDataSourceFactory data = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "speedtest"), null);
        player.prepare(new ProgressiveMediaSource.Factory(data).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl))), true, true);
    }

    public void play() {
        player.setPlayWhenReady(true);
    }

    /** Buffering after the first ready is a stall; the end ends the test. */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Once the test has ended, late callbacks neither restart timers nor report again.
        if (ended) {
            return;
        }
        if (playbackState == Player.STATE_READY) {
            cancel(bufferingTimer);
            // Only the first READY stops the loading timer and tells the listener.
            if (!loaded) {
                loaded = true;
                cancel(loadingTimer);
                listener.onLoaded();
            }
        } else if (playbackState == Player.STATE_BUFFERING && loaded) {
            // Cancelled first so a new stall never leaves the previous timer running.
            cancel(bufferingTimer);
            new BufferingTimeoutStarter(this).run();
        } else if (playbackState == Player.STATE_ENDED) {
            // The timers are stopped before state 3 is reported, so none can fire after the end.
            finish();
            notifyState(3);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        finish();
        notifyState(5);
    }

    @Override
    public void finish() {
        // A timer whose starter has not run yet is still null, which cancel skips.
        cancel(loadingTimer);
        cancel(bufferingTimer);
        super.finish();
    }

    public void resetTimers() {
        finish();
    }

    public void sendEvent(String name, List<KeyValue> entries) {
        reportStatus(name, entries);
    }

    public void onStateChange(int s) {
        notifyState(s);
    }

    public List<KeyValue> timeParams(EventTime eventTime) {
        return eventsFor(eventTime);
    }

    /** The video's duration from its metadata, in ms. */
    public long getDuration() {
        return duration;
    }

    public List<KeyValue> formatParams(Format format) {
        return Arrays.asList(new KeyValue("CODECS", format.codecs), new KeyValue("BITRATE", format.bitrate),
                new KeyValue("WIDTH", format.width), new KeyValue("HEIGHT", format.height), new KeyValue("FRAME_RATE", format.frameRate));
    }

    /** Starts or stops counting the position from where it is. */
    public void setPlaying(boolean playing, EventTime eventTime) {
        // The position is read before the clock is replaced, so a pause keeps the time played so
        // far and a resume hands it to the new clock.
        positionMs = currentPosition();
        clock = playing ? new ElapsedTimer(eventTime.realtimeMs, positionMs) : null;
    }

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
