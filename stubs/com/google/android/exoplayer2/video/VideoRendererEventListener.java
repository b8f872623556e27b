// Stand-in for ExoPlayer 2.15's VideoRendererEventListener: only what this project calls; see README.
package com.google.android.exoplayer2.video;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import video.events.FirstFrameDispatch;
import video.events.FrameEventDispatch;
import video.events.VideoStateDispatch;

/** A video renderer's events; every callback does nothing unless overridden. */
public interface VideoRendererEventListener {
    default void onVideoEnabled(DecoderCounters counters) {}

    default void onDroppedFrames(int count, long elapsedMs) {}

    default void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {}

    default void onRenderedFirstFrame(Object output, long renderTimeMs) {}

    default void onVideoDisabled(DecoderCounters counters) {}

    /** Posts each event to the listener on the handler, as the project's dispatch runnables. */
    final class EventDispatcher {
        private final Handler handler;
        public final VideoRendererEventListener listener;

        public EventDispatcher(Handler handler, VideoRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public void enabled(DecoderCounters counters) {
            handler.post(new VideoStateDispatch(this, counters, 1));
        }

        public void droppedFrames(int droppedFrameCount, long elapsedMs) {
            handler.post(new FrameEventDispatch(this, droppedFrameCount, elapsedMs));
        }

        public void reportVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {
            handler.post(new FrameEventDispatch(this, totalProcessingOffsetUs, frameCount));
        }

        /** The render time is the elapsedRealtime of this call. */
        public void renderedFirstFrame(Object output) {
            handler.post(new FirstFrameDispatch(this, output, SystemClock.elapsedRealtime()));
        }

        public void disabled(DecoderCounters counters) {
            handler.post(new VideoStateDispatch(this, counters, 0));
        }
    }
}
