package model

/**
 * Mobile data settings; DEVICE_SETTINGS in a snapshot.
 */
data class DataSettings(
    val isDataEnabled: Boolean?,
    val preferredNetworkMode: Int?,
    val adaptiveConnectivityEnabled: Boolean?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "IS_DATA_ENABLED" to isDataEnabled,
        "PREFERRED_NETWORK_MODE" to preferredNetworkMode,
        "IS_ADAPTIVE_CONNECTIVITY_ENABLED" to adaptiveConnectivityEnabled
    )
}
