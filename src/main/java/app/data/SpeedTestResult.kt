package app.data

import app.network.ConnectionInfo

/**
 * A speed test's result as the screen shows and saves it, taken from what was measured.
 */
class SpeedTestResult(info: ConnectionInfo) {
    @JvmField var networkType = -1
    @JvmField var connectionType = -1
    @JvmField var shareText: String? = null
    @JvmField val ping = info.ping
    @JvmField val downloadSpeed = info.downloadSpeed
    @JvmField val uploadSpeed = info.uploadSpeed
    @JvmField val downloadDuration = info.downloadDuration
    @JvmField val uploadDuration = info.uploadDuration
    @JvmField val time = System.currentTimeMillis()
}
