package c4

/**
 * The physical channel configuration as text, with its time.
 */
data class PhysicalChannelInfo(
    val configString: String? = null,
    val timestamp: Long? = null
)
