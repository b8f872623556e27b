package c4

/**
 * The network type shown to the user and when it last changed.
 */
data class DisplayInfo(
    val networkType: Int? = null,
    val overrideNetworkType: Int? = null,
    val updateTime: Long? = null
)
