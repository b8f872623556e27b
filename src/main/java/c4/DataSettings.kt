package c4

/**
 * Mobile data settings as the snapshot collector read them.
 */
data class DataSettings(
    val dataEnabled: Boolean? = null,
    val preferredNetworkMode: Int? = null,
    val adaptiveConnectivityEnabled: Boolean? = null
)
