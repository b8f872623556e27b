package c4

/**
 * Whether the screen is on and locked.
 */
data class ScreenState(
    val screenOn: Boolean? = null,
    val screenLocked: Boolean? = null
)
