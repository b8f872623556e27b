package model

/**
 * The serving GSM cell and its signal; CELL_INFO_GSM in a snapshot.
 */
data class GsmCellInfo(
    val cid: Int?,
    val lac: Int?,
    val mcc: Int?,
    val mnc: Int?,
    val arfcn: Int?,
    val bsic: Int?,
    val asu: Int?,
    val dbm: Int?,
    val level: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "gsm_cid" to cid,
        "gsm_lac" to lac,
        "gsm_mcc" to mcc,
        "gsm_mnc" to mnc,
        "gsm_arfcn" to arfcn,
        "gsm_bsic" to bsic,
        "gsm_asu" to asu,
        "gsm_dbm" to dbm,
        "gsm_level" to level
    )
}
