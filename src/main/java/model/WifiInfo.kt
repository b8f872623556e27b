package model

/**
 * The Wi-Fi connection and its last scan result; WIFI_STATUS in a snapshot.
 */
data class WifiInfo(
    val bssid: String?,
    val frequency: Int?,
    val ssid: String?,
    val isHiddenSsid: Boolean?,
    val linkPsd: Int?,
    val rssi: Int?,
    val ip: Int?,
    val supplicantState: String?,
    val capabilities: String?,
    val centerFq0: Int?,
    val centerFq1: Int?,
    val channelWidth: Int?,
    val freq: Int?,
    val is80211mcResponder: Boolean?,
    val isPasspoint: Boolean?,
    val level: Int?,
    val operatorName: String?,
    val venueName: String?,
    val scanAge: Long?,
    val isWifiOn: Boolean?,
    val standard: Int?,
    val subscriptionId: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "bssid" to bssid,
        "frequency" to frequency,
        "ssid" to ssid,
        "is_hidden_ssid" to isHiddenSsid,
        "link_psd" to linkPsd,
        "rssi" to rssi,
        "ip" to ip,
        "supplicant_state" to supplicantState,
        "capabilities" to capabilities,
        "center_fq_0" to centerFq0,
        "center_fq_1" to centerFq1,
        "channel_width" to channelWidth,
        "freq" to freq,
        "is_80211mc_responder" to is80211mcResponder,
        "is_passpoint" to isPasspoint,
        "level" to level,
        "operator_name" to operatorName,
        "venue_name" to venueName,
        "scan_age" to scanAge,
        "wifi_on" to isWifiOn,
        "wifi_standard" to standard,
        "subscription_id" to subscriptionId
    )
}
