package model

/**
 * The SIM's carrier; SIM_CARRIER in a snapshot.
 */
data class SimInfo(
    val carrierId: Int?,
    val carrierName: String?,
    val specificCarrierId: Int?,
    val specificCarrierIdName: String?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "sim_carrier_id" to carrierId,
        "sim_carrier_name" to carrierName,
        "sim_specific_carrier_id" to specificCarrierId,
        "sim_specific_carrier_name" to specificCarrierIdName
    )
}
