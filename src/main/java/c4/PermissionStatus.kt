package c4

/**
 * The state of each location and phone permission.
 */
data class PermissionStatus(
    val readPhoneState: Int? = null,
    val accessFineLocation: Int? = null,
    val accessCoarseLocation: Int? = null,
    val accessBackgroundLocation: Int? = null
)
