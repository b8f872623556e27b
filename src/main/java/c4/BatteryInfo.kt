package c4

/**
 * The battery state.
 */
data class BatteryInfo(
    val level: Int? = null,
    val scale: Int? = null,
    val health: Int? = null,
    val plugged: Int? = null,
    val status: Int? = null,
    val technology: String? = null,
    val temperature: Int? = null,
    val voltage: Int? = null,
    val present: Boolean? = null
)
