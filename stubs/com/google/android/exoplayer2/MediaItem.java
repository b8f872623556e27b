// Stand-in for ExoPlayer 2.15's MediaItem: only what this project calls; see README.
package com.google.android.exoplayer2;

import android.net.Uri;

/** The media at one URI. */
public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
