package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Keeps the state of the current network
 */
@Parcelize
data class NetworkUiState(
    /** Network type info */
    @JvmField var networkTypeInt: Int = -1,
    var networkConnectionType: NetworkConnectionType = NetworkConnectionType.NONE,
    @JvmField var networkConnectionTypeInt: Int = -1,
    /** SSID */
    var wifiSsid: String = "",
    /** Cellular network name */
    var networkName: String = "",
) : Parcelable
