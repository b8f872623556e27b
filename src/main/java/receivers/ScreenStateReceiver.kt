package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Keeps whether the screen is on, from the screen on/off broadcasts; null until one comes.
 */
class ScreenStateReceiver : BroadcastReceiver() {
    var screenOn: Boolean? = null
        private set

    override fun onReceive(context: Context, intent: Intent) {
        screenOn = intent.action == Intent.ACTION_SCREEN_ON
    }
}
