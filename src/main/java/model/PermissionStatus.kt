package model

/**
 * The state of each location and phone permission; PERMISSION_STATE in a snapshot.
 */
data class PermissionStatus(
    val hasReadPhoneState: Int,
    val hasFineLocation: Int,
    val hasCoarseLocation: Int,
    val hasAccessBackgroundLocation: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "has_read_phone_state" to hasReadPhoneState,
        "has_fine_location" to hasFineLocation,
        "has_coarse_location" to hasCoarseLocation,
        "has_access_background_location" to hasAccessBackgroundLocation
    )
}
