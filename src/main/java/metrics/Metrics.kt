package metrics

/** Measured values as the tests report them. */
object Metrics {
    /** One reported value under its key. */
    data class KeyValue(val key: String, val value: Any?)
}
