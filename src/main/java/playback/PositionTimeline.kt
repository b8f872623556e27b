package playback

import metrics.TrackSource

/** Passes [source] on; subclasses may take the position from elsewhere. */
open class PositionTimeline(private val source: TrackSource) : TrackSource by source {
    override fun position(): Long = source.position()
}
