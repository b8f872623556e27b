/*
 * Maps each ReceiverType to a newly built BroadcastReceiver, so every call hands back a separate
 * instance; the when is exhaustive over the seven types, so adding a type needs a new branch here.
 */
package com.raltatia.sdk.data.receiver

import android.content.BroadcastReceiver

import com.google.android.material.shape.ShapePath

import receivers.ScreenStateReceiver

open class BroadcastReceiverFactory(mode: Int) {

    open fun createReceiver(type: ReceiverType): BroadcastReceiver {
        return when (type) {
            ReceiverType.BATTERY_STATE -> BatteryStateReceiver()
            ReceiverType.SCREEN_STATE -> ScreenStateReceiver()
            ReceiverType.CELLULAR_STATE -> CellularStateReceiver()
            ReceiverType.CALL_STATE -> CallStateReceiver()
            ReceiverType.POWER_STATE -> PowerStateReceiver()
            ReceiverType.DEVICE_SHUTDOWN -> DeviceShutdownReceiver()
            ReceiverType.WIFI_STATE -> WifiStateReceiver()
        }
    }

    /**
     * Adds one straight segment ending at (length, 0) to shapePath; the result is the change to
     * the path, not a return value.
     */
    open fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        shapePath.lineTo(length, 0f)
    }
}
