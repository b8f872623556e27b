package com.raltatia.sdk.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Keeps whether external power is connected, from the power connected/disconnected broadcasts;
 * null until one comes.
 */
class PowerStateReceiver : BroadcastReceiver() {
    var powerConnected: Boolean? = null
        private set

    override fun onReceive(context: Context, intent: Intent) {
        powerConnected = intent.action == Intent.ACTION_POWER_CONNECTED
    }
}
