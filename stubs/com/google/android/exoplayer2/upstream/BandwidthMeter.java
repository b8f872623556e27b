// Stand-in for ExoPlayer 2.15's BandwidthMeter: only what this project calls; see README.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    interface EventListener {
        /** One sample: bytes moved in elapsedMs, and the bitrate estimate in bits per second. */
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }
}
