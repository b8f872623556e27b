package model

/**
 * The app's and the device's power and activity state; SYSTEM_STATUS in a snapshot.
 */
data class AppStateInfo(
    val foregroundProcess: Boolean?,
    val isDeviceIdle: Boolean?,
    val isPowerSaveMode: Boolean?,
    val isAppInactive: Boolean?,
    val appStandbyBucket: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "foreground_app_process" to foregroundProcess,
        "is_device_idle" to isDeviceIdle,
        "is_power_save_mode" to isPowerSaveMode,
        "is_app_inactive" to isAppInactive,
        "app_standby_bucket" to appStandbyBucket
    )
}
