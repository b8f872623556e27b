package model

/**
 * Whether location is switched on; LOCATION_SETTINGS in a snapshot (SnapshotMapper builds its JSON inline).
 */
data class LocationState(
    val locationEnabled: Boolean?
)
