package model

/**
 * The serving CDMA cell and its CDMA and EVDO signal; CELL_INFO_CDMA in a snapshot.
 */
data class CdmaCellInfo(
    val bsid: Int?,
    val sysId: Int?,
    val netId: Int?,
    val lat: Int?,
    val lng: Int?,
    val cdmaAsu: Int?,
    val cdmaDbm: Int?,
    val cdmaEcio: Int?,
    val cdmaLevel: Int?,
    val evdoDbm: Int?,
    val evdoEcio: Int?,
    val evdoLevel: Int?,
    val evdoSnr: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "cdma_bsid" to bsid,
        "cdma_sys_id" to sysId,
        "cdma_net_id" to netId,
        "cdma_lat" to lat,
        "cdma_lng" to lng,
        "cdma_asu" to cdmaAsu,
        "cdma_dbm" to cdmaDbm,
        "cdma_ecio" to cdmaEcio,
        "cdma_level" to cdmaLevel,
        "cdma_evdo_dbm" to evdoDbm,
        "cdma_evdo_ecio" to evdoEcio,
        "cdma_evdo_level" to evdoLevel,
        "cdma_evdo_snr" to evdoSnr
    )
}
