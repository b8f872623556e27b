// Stand-in for ExoPlayer 2.15's MediaSource: only what this project calls; see README.
package com.google.android.exoplayer2.source;

/** Media the player can prepare. */
public interface MediaSource {

    /** Which period of the media an event is about. */
    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
