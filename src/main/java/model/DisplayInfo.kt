package model

/**
 * The network type shown to the user and when it last changed; TELEPHONY_DISPLAY_INFO in a snapshot.
 */
data class DisplayInfo(
    val displayNetworkTypeInt: Int?,
    val displayOverrideTypeInt: Int?,
    val displayNetworkTypeUpdateTimeMs: Long?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "display_network_type_int" to displayNetworkTypeInt,
        "display_override_network_type_int" to displayOverrideTypeInt,
        "display_network_type_update_time" to displayNetworkTypeUpdateTimeMs
    )
}
