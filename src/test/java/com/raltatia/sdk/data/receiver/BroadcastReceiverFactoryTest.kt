/*
 * Checks that the receiver factory hands out a fresh receiver on each call. It also checks that
 * each receiver type keeps what its broadcast told it, by passing a built Intent straight to
 * onReceive with the application as context. A second test checks the edge path the factory writes
 * into a ShapePath.
 */
package com.raltatia.sdk.data.receiver

import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.telephony.TelephonyManager
import com.google.android.material.shape.ShapePath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import receivers.ScreenStateReceiver

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class BroadcastReceiverFactoryTest {
    private val factory = BroadcastReceiverFactory(0)

    /**
     * Creates a receiver of the given type, feeds it one intent and casts it to the type the
     * caller names. A wrong type argument fails with ClassCastException where the caller uses the
     * result.
     */
    private fun <T> receive(type: ReceiverType, intent: Intent): T {
        val receiver = factory.createReceiver(type)
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent)
        @Suppress("UNCHECKED_CAST")
        return receiver as T
    }

    @Test
    fun eachTypeGetsANewReceiverThatKeepsItsBroadcastState() {
        // Level 30 on a scale of 200 gives 30 × 100 / 200 = 15.
        val battery = Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 200)
        assertEquals(15, receive<BatteryStateReceiver>(ReceiverType.BATTERY_STATE, battery).level)
        assertEquals(false, receive<ScreenStateReceiver>(ReceiverType.SCREEN_STATE, Intent(Intent.ACTION_SCREEN_OFF)).screenOn)
        val cellular = factory.createReceiver(ReceiverType.CELLULAR_STATE) as CellularStateReceiver
        val context = RuntimeEnvironment.getApplication()
        // The later Wi-Fi broadcast reporting no connectivity must leave the mobile flag set by
        // the first broadcast.
        cellular.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_MOBILE))
        cellular.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI)
            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        assertEquals(true, cellular.mobileConnected)
        val call = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
        assertEquals(TelephonyManager.EXTRA_STATE_RINGING, receive<CallStateReceiver>(ReceiverType.CALL_STATE, call).callState)
        assertEquals(true, receive<PowerStateReceiver>(ReceiverType.POWER_STATE, Intent(Intent.ACTION_POWER_CONNECTED)).powerConnected)
        assertTrue(receive<DeviceShutdownReceiver>(ReceiverType.DEVICE_SHUTDOWN, Intent(Intent.ACTION_SHUTDOWN)).shuttingDown)
        val wifi = Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED)
        assertEquals(WifiManager.WIFI_STATE_ENABLED, receive<WifiStateReceiver>(ReceiverType.WIFI_STATE, wifi).wifiState)
        // Two calls for the same type give distinct objects, so receivers share no state.
        assertFalse(factory.createReceiver(ReceiverType.WIFI_STATE) === factory.createReceiver(ReceiverType.WIFI_STATE))
    }

    @Test
    fun edgePathIsOneStraightLineToLength() {
        val path = ShapePath()
        // An edge of length 12 becomes one straight segment from (0, 0) to (12, 0); the 6 and 0.5
        // arguments leave no mark on it.
        factory.getEdgePath(12f, 6f, 0.5f, path)
        assertArrayEquals(floatArrayOf(0f, 0f, 12f, 0f), path.edges.single(), 0f)
    }
}
