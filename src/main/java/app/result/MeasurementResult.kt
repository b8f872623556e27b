/*
 * Holds one measurement's id, type, name, timestamp and integer value.
 */
package app.result

data class MeasurementResult(
    val id: Long,
    val type: String,
    val name: String,
    val timestamp: Long,
    val value: Int
)
