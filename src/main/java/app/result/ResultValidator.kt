/*
 * Rates a speed test result as a rocket when both its speeds reach fixed thresholds.
 */
package app.result

import app.data.SpeedTestResult

object ResultValidator {
    /**
     * Compared with >=, so exactly 100 down and 50 up qualifies.
     */
    const val ROCKET_DOWNLOAD_MBPS = 100f
    const val ROCKET_UPLOAD_MBPS = 50f

    /** A rocket result reaches both speed thresholds. */
    @JvmStatic
    fun isRocketSpeed(result: SpeedTestResult): Boolean =
        result.downloadSpeed >= ROCKET_DOWNLOAD_MBPS && result.uploadSpeed >= ROCKET_UPLOAD_MBPS
}
