/*
 * Carries one measurement input's id, name and timestamp, without validation.
 */
package app.measurement

data class MeasurementInput(val id: Long, val name: String, val timestamp: Long)
