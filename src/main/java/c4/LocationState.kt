package c4

/**
 * Whether location is switched on.
 */
data class LocationState(
    val enabled: Boolean? = null
)
