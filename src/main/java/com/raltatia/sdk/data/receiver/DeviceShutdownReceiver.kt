package com.raltatia.sdk.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Notes that the device is shutting down once the shutdown broadcast comes.
 */
class DeviceShutdownReceiver : BroadcastReceiver() {
    var shuttingDown = false
        private set

    override fun onReceive(context: Context, intent: Intent) {
        shuttingDown = true
    }
}
