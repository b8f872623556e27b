package model

/**
 * The last known location; LOCATION_DATA in a snapshot.
 */
data class LocationInfo(
    val altitude: Double?,
    val latitude: Double?,
    val longitude: Double?,
    val accuracy: Double?,
    val age: Long?,
    val isMockingEnabled: Boolean?,
    val speed: Double?,
    val time: Long?,
    val provider: String?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "altitude" to altitude,
        "latitude" to latitude,
        "longitude" to longitude,
        "accuracy" to accuracy,
        "age" to age,
        "mocking_enabled" to isMockingEnabled,
        "speed" to speed,
        "time" to time,
        "provider" to provider
    )
}
