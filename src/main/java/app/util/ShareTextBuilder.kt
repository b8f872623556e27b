package app.util

import android.app.Activity
import app.model.NetworkUiState
import meteor.test.and.grade.internet.connection.speed.R

object ShareTextBuilder {
    /** The share text names the network the test ran on: its SSID, else its name, else its type. */
    @JvmStatic
    fun build(activity: Activity, state: NetworkUiState): String {
        val network = state.wifiSsid.ifEmpty { state.networkName.ifEmpty { state.networkConnectionType.name } }
        return activity.getString(R.string.share_text, network)
    }
}
