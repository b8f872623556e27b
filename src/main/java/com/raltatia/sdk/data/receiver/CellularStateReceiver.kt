package com.raltatia.sdk.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Keeps whether the mobile network is connected, from connectivity broadcasts about it; null until
 * one comes. Broadcasts about other networks leave it as it is.
 */
@Suppress("DEPRECATION")
class CellularStateReceiver : BroadcastReceiver() {
    var mobileConnected: Boolean? = null
        private set

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1) == ConnectivityManager.TYPE_MOBILE) {
            mobileConnected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
        }
    }
}
