package model

/**
 * The serving LTE cell and its signal; CELL_INFO_LTE in a snapshot.
 */
data class LteCellInfo(
    val ci: Int?,
    val pci: Int?,
    val tac: Int?,
    val mnc: Int?,
    val mcc: Int?,
    val earfcn: Int?,
    val asu: Int?,
    val dbm: Int?,
    val level: Int?,
    val rsrq: Int?,
    val rssnr: Int?,
    val timingAdvance: Int?,
    val cellInfoConnectionStatus: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "lte_ci" to ci,
        "lte_pci" to pci,
        "lte_tac" to tac,
        "lte_mnc" to mnc,
        "lte_mcc" to mcc,
        "lte_earfcn" to earfcn,
        "lte_asu" to asu,
        "lte_dbm" to dbm,
        "lte_level" to level,
        "lte_rsrq" to rsrq,
        "lte_rssnr" to rssnr,
        "lte_timing_advance" to timingAdvance,
        "lte_cell_info_connection_status" to cellInfoConnectionStatus
    )
}
