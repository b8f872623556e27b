package eventrecorder

/**
 * Keeps a measurement's named events with their times, in the order they happen.
 */
class EventRecorder {
    data class Event(val name: String, val timeMs: Long)

    private val recorded = mutableListOf<Event>()

    val events: List<Event>
        get() = recorded.toList()

    fun record(name: String, timeMs: Long) {
        recorded += Event(name, timeMs)
    }
}
