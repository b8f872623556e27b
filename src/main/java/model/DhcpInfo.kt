package model

/**
 * The DHCP lease, addresses as integers; DHCP_STATUS in a snapshot.
 */
data class DhcpInfo(
    val dns1: Int?,
    val dns2: Int?,
    val gateway: Int?,
    val dhcpIp: Int?,
    val leaseDuration: Int?,
    val netmask: Int?,
    val serverAddress: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "dns1" to dns1,
        "dns2" to dns2,
        "gateway" to gateway,
        "dhcp_ip" to dhcpIp,
        "lease_dur" to leaseDuration,
        "netmask" to netmask,
        "server_address" to serverAddress
    )
}
