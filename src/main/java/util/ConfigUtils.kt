package util

import model.SpeedTestSource

/**
 * Reads per-network-type values out of the speed-test settings.
 */
object ConfigUtils {
    /** The value the settings give for a TelephonyManager network type, or null when they give none. */
    @JvmStatic
    fun getSourceValue(networkType: Int, settings: SpeedTestSource.TestSettings): Int? =
        settings.networkTypeValues[networkType]
}
