package model

/**
 * The serving WCDMA cell and its signal; CELL_INFO_WCDMA in a snapshot.
 */
data class WcdmaCellInfo(
    val cid: Int?,
    val lac: Int?,
    val mcc: Int?,
    val mnc: Int?,
    val psc: Int?,
    val uarfcn: Int?,
    val asu: Int?,
    val dbm: Int?,
    val level: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "wcdma_cid" to cid,
        "wcdma_lac" to lac,
        "wcdma_mcc" to mcc,
        "wcdma_mnc" to mnc,
        "wcdma_psc" to psc,
        "wcdma_uarfcn" to uarfcn,
        "cs_wcdma_asu" to asu,
        "cs_wcdma_dbm" to dbm,
        "cs_wcdma_level" to level
    )
}
