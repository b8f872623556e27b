// Stand-in for ExoPlayer 2.15's MediaLoadData: only what this project uses (a type); see README.
package com.google.android.exoplayer2.source;

public final class MediaLoadData {
}
