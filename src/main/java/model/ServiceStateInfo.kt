package model

/**
 * The telephony service state; SERVICE_STATE in a snapshot.
 */
data class ServiceStateInfo(
    val isManual: Boolean,
    val operatorAlphaLong: String?,
    val operatorNumeric: String?,
    val isRoaming: Boolean,
    val state: Int?,
    val isUsingCarrierAggregation: Boolean?,
    val serviceStateContent: String?,
    val cellBandwidths: String?,
    val serviceStateUpdateTime: Long?,
    val networkRegistrationInfo: String?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "is_manual" to isManual,
        "operator_alpha_long" to operatorAlphaLong,
        "operator_numeric" to operatorNumeric,
        "is_roaming" to isRoaming,
        "state" to state,
        "is_using_carrier_aggregation" to isUsingCarrierAggregation,
        "service_state_content" to serviceStateContent,
        "cell_bandwidths" to cellBandwidths,
        "service_state_update_time" to serviceStateUpdateTime,
        "network_registration_info" to networkRegistrationInfo
    )
}
