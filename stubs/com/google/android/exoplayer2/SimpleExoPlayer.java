// Stand-in for ExoPlayer 2.15's SimpleExoPlayer: a plain player with only what this project calls; see README.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.telemetry.BandwidthEvents;

/**
 * Loads the whole media through its DataSource on a background thread, timing it, and reports on
 * its looper, in order: loading, BUFFERING, not loading, READY; once it is also told to play: playing,
 * video enabled, the first rendered frame, the load's bandwidth estimate; then, after the play time
 * (the loaded bytes at {@link #PLAY_BITRATE}): not playing, video disabled, ENDED. Stop and release
 * end a play without ENDED. Media that cannot be read reports an ExoPlaybackException, then IDLE.
 * Release drops all listeners.
 */
public class SimpleExoPlayer implements Player {
    /** Bits per second at which the loaded media plays: 100,000 bytes play for one second. */
    public static final long PLAY_BITRATE = 800_000;
    private final Runnable endPlay = this::endPlay;
    private final Handler handler;
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
    private final ComponentListener componentListener = new ComponentListener();
    private final VideoRendererEventListener.EventDispatcher videoEvents;
    private final BandwidthEvents bandwidthEvents = new BandwidthEvents();
    private final DecoderCounters videoCounters = new DecoderCounters();
    private boolean playWhenReady;
    private float volume = 1f;
    private int state = STATE_IDLE;
    /** Counts prepare, stop and release: a load that finishes under an older count is dropped. */
    private int loadId;
    private boolean rendered;
    private long loadedBytes;
    private int loadMs;

    private SimpleExoPlayer(Looper looper) {
        handler = new Handler(looper);
        videoEvents = new VideoRendererEventListener.EventDispatcher(handler, componentListener);
        bandwidthEvents.addListener(handler, componentListener);
    }

    /** Reports run on the given looper; by default the calling thread's, or else the main one. */
    public static final class Builder {
        private Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();

        public Builder(Context context) {}

        /** Kept for the API only: the stand-in always loads the whole media at once. */
        public Builder setLoadControl(LoadControl loadControl) {
            return this;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(looper);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        maybeRender();
    }

    public float getVolume() {
        return volume;
    }

    /** Only kept: the stand-in plays no sound. */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /** A Player.Listener also hears the first rendered frame. */
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
        videoListeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
        videoListeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    /** Starts loading (2.15's deprecated form of setMediaSource and prepare). */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        ProgressiveMediaSource source = (ProgressiveMediaSource) mediaSource;
        int id = ++loadId;
        rendered = false;
        setLoading(true);
        setState(STATE_BUFFERING);
        new Thread(() -> load(source, id), "SimpleExoPlayer:Loader").start();
    }

    /** Same as stop(false). */
    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        loadId++;
        // A pending end means the media is playing.
        if (handler.hasCallbacks(endPlay)) {
            handler.removeCallbacks(endPlay);
            setPlaying(false);
        }
        setState(STATE_IDLE);
    }

    public void release() {
        loadId++;
        handler.removeCallbacks(endPlay);
        state = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
        analyticsListeners.clear();
    }

    /** Runs on the loader thread. */
    private void load(ProgressiveMediaSource source, int id) {
        long start = System.nanoTime();
        long bytes = 0;
        try (InputStream in = source.dataSourceFactory.createDataSource().open(source.mediaItem.uri)) {
            byte[] buffer = new byte[C.DEFAULT_BUFFER_SEGMENT_SIZE];
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes += read;
            }
        } catch (Exception e) {
            int code = e instanceof FileNotFoundException
                    ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND : PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
            handler.post(() -> failed(id, new ExoPlaybackException("Source error", e, code)));
            return;
        }
        long total = bytes;
        int ms = (int) ((System.nanoTime() - start) / 1_000_000);
        handler.post(() -> loaded(id, total, ms));
    }

    private void loaded(int id, long bytes, int ms) {
        if (id != loadId) return;
        loadedBytes = bytes;
        loadMs = ms;
        setLoading(false);
        setState(STATE_READY);
        maybeRender();
    }

    private void failed(int id, ExoPlaybackException error) {
        if (id != loadId) return;
        setLoading(false);
        handler.post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerErrorChanged(error);
                listener.onPlayerError(error);
            }
            EventTime time = now();
            for (AnalyticsListener listener : analyticsListeners) listener.onPlayerError(time, error);
        });
        setState(STATE_IDLE);
    }

    /** "Plays" the loaded media once it is ready and the player is told to play. */
    private void maybeRender() {
        if (!playWhenReady || state != STATE_READY || rendered) return;
        rendered = true;
        setPlaying(true);
        videoEvents.enabled(videoCounters);
        videoEvents.renderedFirstFrame(null);
        bandwidthEvents.bandwidthSample(loadMs, loadedBytes, loadedBytes * 8000 / Math.max(loadMs, 1));
        handler.postDelayed(endPlay, loadedBytes * 8000 / PLAY_BITRATE);
    }

    private void endPlay() {
        setPlaying(false);
        videoEvents.disabled(videoCounters);
        setState(STATE_ENDED);
    }

    private void setPlaying(boolean isPlaying) {
        handler.post(() -> {
            for (Player.EventListener listener : listeners) listener.onIsPlayingChanged(isPlaying);
            EventTime time = now();
            for (AnalyticsListener listener : analyticsListeners) listener.onIsPlayingChanged(time, isPlaying);
        });
    }

    private void setLoading(boolean loading) {
        handler.post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onIsLoadingChanged(loading);
                listener.onLoadingChanged(loading);
            }
            EventTime time = now();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onIsLoadingChanged(time, loading);
                listener.onLoadingChanged(time, loading);
            }
        });
    }

    private void setState(int newState) {
        state = newState;
        boolean play = playWhenReady;
        handler.post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(play, newState);
                listener.onPlaybackStateChanged(newState);
            }
            EventTime time = now();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onPlayerStateChanged(time, play, newState);
                listener.onPlaybackStateChanged(time, newState);
            }
        });
    }

    private static EventTime now() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    /** Hears the renderer's dispatcher and the bandwidth samples and tells the listeners. */
    private final class ComponentListener implements VideoRendererEventListener, BandwidthMeter.EventListener {
        @Override
        public void onVideoEnabled(DecoderCounters counters) {
            EventTime time = now();
            for (AnalyticsListener listener : analyticsListeners) listener.onVideoEnabled(time, counters);
        }

        @Override
        public void onRenderedFirstFrame(Object output, long renderTimeMs) {
            for (VideoListener listener : videoListeners) listener.onRenderedFirstFrame();
            EventTime time = now();
            for (AnalyticsListener listener : analyticsListeners) listener.onRenderedFirstFrame(time, output, renderTimeMs);
        }

        @Override
        public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
            EventTime time = now();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onBandwidthEstimate(time, elapsedMs, bytesTransferred, bitrateEstimate);
            }
        }

        @Override
        public void onVideoDisabled(DecoderCounters counters) {
            EventTime time = now();
            for (AnalyticsListener listener : analyticsListeners) listener.onVideoDisabled(time, counters);
        }
    }
}
