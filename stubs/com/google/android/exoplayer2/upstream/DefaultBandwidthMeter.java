// Stand-in for ExoPlayer 2.15's DefaultBandwidthMeter: only what this project calls; see README.
package com.google.android.exoplayer2.upstream;

/** The no-argument constructor is the one the project calls (deprecated in 2.15). */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {}
