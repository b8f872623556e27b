package c4

/**
 * The Wi-Fi connection and its last scan result.
 */
data class WifiInfo(
    val bssid: String? = null,
    val frequency: Int? = null,
    val ssid: String? = null,
    val hiddenSsid: Boolean? = null,
    val linkSpeed: Int? = null,
    val rssi: Int? = null,
    val ip: Int? = null,
    val supplicantState: String? = null,
    val capabilities: String? = null,
    val centerFrequency0: Int? = null,
    val centerFrequency1: Int? = null,
    val channelWidth: Int? = null,
    val scanFrequency: Int? = null,
    val is80211mc: Boolean? = null,
    val isPasspoint: Boolean? = null,
    val level: Int? = null,
    val operatorName: String? = null,
    val venueName: String? = null,
    val scanAge: Long? = null,
    val wifiOn: Boolean? = null,
    val wifiStandard: Int? = null,
    val subscriptionId: Int? = null
)
