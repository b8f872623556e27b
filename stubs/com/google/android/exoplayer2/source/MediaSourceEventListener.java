// Stand-in for ExoPlayer 2.15's MediaSourceEventListener: only what this project calls; see README.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.task.TaskRunnable;

/** Hears about a media source's loads. */
public interface MediaSourceEventListener {

    default void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {}

    /** Tells each listener on its handler, through the project's TaskRunnable (kind 1), for one window and period. */
    final class EventDispatcher {
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        private final List<Handler> handlers = new ArrayList<>();
        private final List<MediaSourceEventListener> listeners = new ArrayList<>();

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public void addEventListener(Handler handler, MediaSourceEventListener listener) {
            handlers.add(handler);
            listeners.add(listener);
        }

        public void upstreamDiscarded(MediaLoadData mediaLoadData) {
            for (int i = 0; i < listeners.size(); i++) {
                handlers.get(i).post(new TaskRunnable(this, listeners.get(i), mediaPeriodId, mediaLoadData));
            }
        }
    }
}
