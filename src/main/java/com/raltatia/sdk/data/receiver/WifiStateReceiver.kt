package com.raltatia.sdk.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

/**
 * Keeps the Wi-Fi state (WifiManager.WIFI_STATE_*) of the last Wi-Fi state broadcast;
 * WIFI_STATE_UNKNOWN until one comes.
 */
class WifiStateReceiver : BroadcastReceiver() {
    var wifiState = WifiManager.WIFI_STATE_UNKNOWN
        private set

    override fun onReceive(context: Context, intent: Intent) {
        wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
    }
}
