package c4

/**
 * The last public IP address seen, with its time and the recent ones.
 */
data class PublicIpInfo(
    val lastPublicIp: String? = null,
    val timestamp: Long? = null,
    val lastPublicIps: String? = null
)
