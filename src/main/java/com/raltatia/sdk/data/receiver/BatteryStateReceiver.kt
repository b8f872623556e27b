package com.raltatia.sdk.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/**
 * Keeps the battery level in percent from the last battery-changed broadcast; -1 until one comes.
 */
class BatteryStateReceiver : BroadcastReceiver() {
    var level = -1
        private set

    override fun onReceive(context: Context, intent: Intent) {
        val raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        level = if (raw >= 0 && scale > 0) raw * 100 / scale else -1
    }
}
