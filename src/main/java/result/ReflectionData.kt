package result

/**
 * Report metadata plus the reflection text.
 */
data class ReflectionData(
    val time: Long,
    val appVersionCode: Int?,
    val dcVersionCode: String?,
    val dbVersionCode: Int?,
    val androidVersion: String?,
    val androidSdk: Int?,
    val clientVersionCode: Long?,
    val cohortId: String?,
    val reportConfigRevision: Int?,
    val reportConfigId: Int?,
    val configHash: String?,
    val reflection: String?
)
