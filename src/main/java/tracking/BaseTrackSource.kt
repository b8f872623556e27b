package tracking

import metrics.TrackSource

/** Passes [source] on; subclasses may take the duration from elsewhere. */
open class BaseTrackSource(private val source: TrackSource) : TrackSource by source {
    override fun getDuration(): Long = source.getDuration()
}
