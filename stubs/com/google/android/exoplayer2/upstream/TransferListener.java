// Stand-in for ExoPlayer 2.15's TransferListener: a type only; see README.
package com.google.android.exoplayer2.upstream;

/** Hears a DataSource's transfers. */
public interface TransferListener {}
