package app.network

/**
 * What the running speed test has measured: ping in ms, speeds in Mbps. Each transfer phase lasts
 * at most its duration.
 */
class ConnectionInfo {
    @Volatile var ping = -1
    @Volatile var downloadSpeed = 0f
    @Volatile var uploadSpeed = 0f
    /** The speed of the transfer running now. */
    @Volatile var liveSpeed = 0f
    val downloadDuration = PHASE_MS
    val uploadDuration = PHASE_MS

    companion object {
        const val PHASE_MS = 3000L
    }
}
