/*
 * Holds one bandwidth sample (elapsed milliseconds, bytes transferred and a bitrate estimate) in
 * final fields set at construction. When run, it passes them in that order to onBandwidthSample on
 * the handle's sampleListener. The listener is read when run executes, not when the object is
 * built.
 */
package app.telemetry;

public final class BandwidthSampleNotifier implements Runnable {
    public final int elapsedMs;
    public final long bytesTransferred;
    public final long bitrateEstimate;
    public final BandwidthEvents.BandwidthHandle listener;

    public BandwidthSampleNotifier(BandwidthEvents.BandwidthHandle listener,
                                   int elapsedMs,
                                   long bytesTransferred,
                                   long bitrateEstimate) {
        this.listener = listener;
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
        this.bitrateEstimate = bitrateEstimate;
    }

    public final void run() {
        this.listener.sampleListener.onBandwidthSample(
                this.elapsedMs,
                this.bytesTransferred,
                this.bitrateEstimate);
    }
}
