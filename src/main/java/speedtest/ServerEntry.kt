package speedtest

/**
 * A server the speed test measures against.
 */
data class ServerEntry(val name: String, val endpoint: String)
