package c4

/**
 * The DHCP lease, addresses as integers.
 */
data class DhcpInfo(
    val dns1: Int? = null,
    val dns2: Int? = null,
    val gateway: Int? = null,
    val ip: Int? = null,
    val leaseDuration: Int? = null,
    val netmask: Int? = null,
    val serverAddress: Int? = null
)
