package c4

/**
 * The app's and the device's power and activity state.
 */
data class AppStateInfo(
    val isAppInactive: Boolean? = null,
    val foregroundAppProcess: Boolean? = null,
    val isDeviceIdle: Boolean? = null,
    val isPowerSaveMode: Boolean? = null,
    val appStandbyBucket: Int? = null
)
