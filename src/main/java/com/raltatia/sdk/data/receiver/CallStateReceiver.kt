package com.raltatia.sdk.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

/**
 * Keeps the call state (TelephonyManager.EXTRA_STATE_IDLE, _RINGING or _OFFHOOK) of the last
 * phone-state broadcast; null until one comes.
 */
class CallStateReceiver : BroadcastReceiver() {
    var callState: String? = null
        private set

    override fun onReceive(context: Context, intent: Intent) {
        callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
    }
}
