package app.telemetry;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bandwidth sample listeners, each with the Handler its samples are posted on.
 */
public final class BandwidthEvents {

    /** A listener and the Handler that runs its callbacks. */
    public static final class BandwidthHandle {
        public final Handler handler;
        public final BandwidthMeter.EventListener sampleListener;

        public BandwidthHandle(Handler handler, BandwidthMeter.EventListener sampleListener) {
            this.handler = handler;
            this.sampleListener = sampleListener;
        }
    }

    private final List<BandwidthHandle> handles = new CopyOnWriteArrayList<>();

    public void addListener(Handler handler, BandwidthMeter.EventListener listener) {
        handles.add(new BandwidthHandle(handler, listener));
    }

    /** Posts the sample to every listener, as a BandwidthSampleNotifier on its Handler. */
    public void bandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        for (BandwidthHandle handle : handles) {
            handle.handler.post(new BandwidthSampleNotifier(handle, elapsedMs, bytesTransferred, bitrateEstimate));
        }
    }
}
