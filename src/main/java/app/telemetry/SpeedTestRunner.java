package app.telemetry;

import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import metrics.Metrics.KeyValue;
import metrics.TrackSource;
import videoinfo.ProgressListener;
import videoinfo.VideoInfoListener;

/**
 * One video test: records its events, bounds the whole test with a timer and, once it ends, fetches
 * the video's info and metadata from the video URL's host and delivers a TestResult.
 */
public class SpeedTestRunner {
    /** Does nothing unless overridden. */
    public interface ResultCallback {
        default void onResult(TestResult result) {}
    }

    /** Fetches the info and metadata of the video at url. */
    public class VideoInfoTask implements Runnable {
        private final String url;

        public VideoInfoTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            requestInfo(url);
            requestMetadata(url);
        }
    }

    public final String videoUrl;
    /** Passes when the URL has a host to fetch info from. */
    public final NamedTest validator;
    public SimpleExoPlayer player;
    /** Every event so far: its name as key, its entries (or null) as value. */
    public final List<KeyValue> events = new CopyOnWriteArrayList<>();
    public CountDownTimer timer;
    public long timeoutMs = 60_000;
    public long infoTimeoutMs = 10_000;
    /** 0 while the test runs, then the state it ended in (see notifyState). */
    public int state;
    public String title, thumbnailUrl, codec;
    public long bufferMs, bitrate, duration;
    public int width, height;
    public float fps;
    public RunnerListener listener = new TestStateListener(this);
    public ResultCallback resultCallback = new ResultCallbackAdapter(this);
    public ProgressListener progressListener = new ProgressEventAdapter(this);
    public VideoInfoListener infoListener = new ControllerListener(this);
    public TrackSource track = new ControllerTimeline(this, new TrackSource() {});
    public volatile TestResult result;
    final Handler handler = new Handler(Looper.getMainLooper());
    long positionMs;
    ElapsedTimer clock;
    boolean ended;

    public SpeedTestRunner(String videoUrl) {
        this.videoUrl = videoUrl;
        validator = TextUtils.isEmpty(videoUrl) ? new EmptyTest() : new UrlPairTest(Uri.parse(videoUrl).getHost(), videoUrl);
    }

    public void reportStatus(String name, List<KeyValue> entries) {
        events.add(new KeyValue(name, entries));
    }

    /** The runner's own entries for the moment of eventTime: that time, the position and the duration. */
    public List<KeyValue> eventsFor(EventTime eventTime) {
        return Arrays.asList(new KeyValue("EVENT_TIME_MS", eventTime.realtimeMs),
                new KeyValue("POSITION_MS", track.position()), new KeyValue("DURATION_MS", track.getDuration()));
    }

    /** Milliseconds played; the clock is set while playing. */
    public long currentPosition() {
        return clock == null ? positionMs : SystemClock.uptimeMillis() - clock.startUptimeMs;
    }

    public void heartbeat() {
        reportStatus("HEARTBEAT", eventsFor(new EventTime(SystemClock.elapsedRealtime())));
        progressListener.onProgress(track.position(), track.getDuration());
    }

    /** Stops the timers. */
    public void finish() {
        cancel(timer);
    }

    /**
     * Ends the test in state s (1 or 2: loading or buffering timed out, 3 played to the end, 4 the
     * whole test timed out, 5 player error), once: tells the listener, then fetches the info and
     * delivers the result on a worker thread.
     */
    public void notifyState(int s) {
        if (ended) {
            return;
        }
        ended = true;
        state = s;
        listener.onStateChanged(s);
        new Thread(new InfoFetchRunnable(this, new TestResult(), resultCallback), "InfoFetch").start();
    }

    /** The callback hears the result on the main thread. */
    public void deliverResult(ResultCallback callback, TestResult result) {
        this.result = result;
        handler.post(() -> callback.onResult(result));
    }

    /** infoListener is reset when the host gives no info. */
    public void requestInfo(String url) {
        JSONObject info = fromHost("/info", url);
        if (info == null) {
            infoListener.onReset();
        } else {
            infoListener.onInfo(info.optString("title"), info.optString("thumbnail"), info.optString("next"));
        }
    }

    /** Values stay as they are when the host gives no metadata. */
    public void requestMetadata(String url) {
        JSONObject m = fromHost("/metadata", url);
        if (m != null) {
            bufferMs = m.optLong("buffer_ms");
            width = m.optInt("width");
            height = m.optInt("height");
            bitrate = m.optLong("bitrate");
            duration = m.optLong("duration_ms");
            fps = (float) m.optDouble("fps");
            codec = m.optString("codec");
        }
    }

    /** The host's JSON at path about the video at url, or null when it can't be had. */
    static JSONObject fromHost(String path, String url) {
        Uri uri = Uri.parse(url).buildUpon().path(path).clearQuery().appendQueryParameter("url", url).build();
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    static void cancel(CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }
}
