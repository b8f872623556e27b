package model

/**
 * LTE signal values read by reflection; LTE_REFLECTION in a snapshot.
 */
data class LteSignalInfo(
    val rsrp: Int?,
    val rsrq: Int?,
    val rssnr: Int?,
    val cqi: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "lte_rsrp_reflection" to rsrp,
        "lte_rsrq_reflection" to rsrq,
        "lte_rssnr_reflection" to rssnr,
        "lte_cqi_reflection" to cqi
    )
}
