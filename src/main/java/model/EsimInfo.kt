package model

/**
 * The eUICC (eSIM) state; ESIM_STATUS in a snapshot.
 */
data class EsimInfo(
    val isEnabled: Boolean?,
    val osVersion: String?,
    val cardIdForDeviceEuicc: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "esim_is_enabled" to isEnabled,
        "esim_os_version" to osVersion,
        "esim_card_id_for_default_euicc" to cardIdForDeviceEuicc
    )
}
