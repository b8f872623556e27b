package model

/**
 * The physical channel configuration as text, with its time; TELEPHONY_PHYSICAL_CHANNEL_CONFIG in a snapshot.
 */
data class PhysicalChannelInfo(
    val physical_channel_config_string: String?,
    val physical_channel_config_timestamp: Long?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "physical_channel_config_string" to physical_channel_config_string,
        "physical_channel_config_timestamp" to physical_channel_config_timestamp
    )
}
