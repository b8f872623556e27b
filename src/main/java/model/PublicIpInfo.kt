package model

/**
 * The last public IP address seen, with its time and the recent ones; LAST_PUBLIC_IP in a snapshot.
 */
data class PublicIpInfo(
    val last_public_ip: String?,
    val last_public_ip_timestamp: Long?,
    val last_public_ips: String?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "last_public_ip" to last_public_ip,
        "last_public_ip_timestamp" to last_public_ip_timestamp,
        "last_public_ips" to last_public_ips
    )
}
