package c4

/**
 * The name and events of a UDP ping test.
 */
data class UdppTestInfo(
    val testName: String? = null,
    val events: String? = null
)
