package metrics

/** Tells a test the played position and the media's duration, in ms; both 0 unless overridden. */
interface TrackSource {
    fun position(): Long = 0

    fun getDuration(): Long = 0
}
