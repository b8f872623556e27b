package model

/**
 * Phone and network state from the telephony service; TELEPHONY_DATA in a snapshot.
 */
data class PhoneStateInfo(
    val callState: Int,
    val dataActivity: Int,
    val dataState: Int,
    val isNetworkRoaming: Boolean,
    val networkOperator: String?,
    val simOperator: String?,
    val networkOperatorName: String?,
    val simOperatorName: String?,
    val networkType: Int?,
    val voiceNetworkType: Int?,
    val activeModemCount: Int?,
    val supportedModemCount: Int?,
    val isDataCapable: Boolean?,
    val isDataConnectionAllowed: Boolean?,
    val dataDisabledReasons: String?,
    val isRadioCapabilitySlicingSupported: Boolean?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "call_state" to callState,
        "data_activity" to dataActivity,
        "data_state" to dataState,
        "is_network_roaming" to isNetworkRoaming,
        "network_operator" to networkOperator,
        "sim_operator" to simOperator,
        "network_operator_name" to networkOperatorName,
        "sim_operator_name" to simOperatorName,
        "network_type" to networkType,
        "voice_network_type" to voiceNetworkType,
        "active_modem_count" to activeModemCount,
        "supported_modem_count" to supportedModemCount,
        "is_data_capable" to isDataCapable,
        "is_data_connection_allowed" to isDataConnectionAllowed,
        "data_disabled_reasons" to dataDisabledReasons,
        "capability_slicing_supported" to isRadioCapabilitySlicingSupported
    )
}
