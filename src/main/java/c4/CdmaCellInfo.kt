package c4

/**
 * The serving CDMA cell and its CDMA and EVDO signal.
 */
data class CdmaCellInfo(
    val bsid: Int? = null,
    val systemId: Int? = null,
    val networkId: Int? = null,
    val latitude: Int? = null,
    val longitude: Int? = null,
    val cdmaAsu: Int? = null,
    val cdmaDbm: Int? = null,
    val cdmaEcio: Int? = null,
    val cdmaLevel: Int? = null,
    val evdoDbm: Int? = null,
    val evdoEcio: Int? = null,
    val evdoLevel: Int? = null,
    val evdoSnr: Int? = null
)
