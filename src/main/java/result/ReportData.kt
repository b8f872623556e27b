package result

/**
 * Report metadata, the device's permission flags and the player libraries' availability.
 */
data class ReportData(
    val cohortId: String?,
    val appVersionCode: Int?,
    val dcVersionCode: String?,
    val dbVersionCode: Int?,
    val androidVersion: String?,
    val androidSdk: Int?,
    val clientVersionCode: Long?,
    val reportConfigRevision: Int?,
    val reportConfigId: Int?,
    val configHash: String?,
    val time: Long,
    val networkRoaming: Boolean,
    val readPhoneStatePermission: Int? = null,
    val fineLocationPermission: Int? = null,
    val coarseLocationPermission: Int? = null,
    val backgroundLocationPermission: Int? = null,
    val exoplayerVersion: String? = null,
    val exoplayerDashAvailable: Boolean? = null,
    val exoplayerHlsAvailable: Boolean? = null,
    val kotlinVersion: String? = null,
    val androidMinSdk: Int? = null,
    val appStandbyBucket: Int? = null
)
