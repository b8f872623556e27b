// Stand-in for ExoPlayer 2.15's Format: only the fields this project reads; see README.
package com.google.android.exoplayer2;

/** A track's format; the stand-in's constructor takes its fields. */
public final class Format {
    public final String codecs;
    public final int bitrate;
    public final int width;
    public final int height;
    public final float frameRate;

    public Format(String codecs, int bitrate, int width, int height, float frameRate) {
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }
}
