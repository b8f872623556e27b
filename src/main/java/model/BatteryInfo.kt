package model

/**
 * The battery state; BATTERY_STATUS in a snapshot.
 */
data class BatteryInfo(
    val scale: Int?,
    val status: Int?,
    val plugged: Int?,
    val health: Int?,
    val volts: Int?,
    val currentBatteryLevel: Int?,
    val currentBatteryTemperature: Int?,
    val currentBatteryTechnology: String?,
    val present: Boolean?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "current_battery_scale" to scale,
        "current_battery_status" to status,
        "current_battery_plugged" to plugged,
        "current_battery_health" to health,
        "current_battery_voltage" to volts,
        "current_battery_level" to currentBatteryLevel,
        "current_battery_temperature" to currentBatteryTemperature,
        "current_battery_technology" to currentBatteryTechnology,
        "current_battery_present" to present
    )
}
