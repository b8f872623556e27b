package com.raltatia.sdk.data.receiver

/**
 * The device broadcasts the SDK listens to; BroadcastReceiverFactory has one receiver per value.
 */
enum class ReceiverType {
    BATTERY_STATE,
    SCREEN_STATE,
    CELLULAR_STATE,
    CALL_STATE,
    POWER_STATE,
    DEVICE_SHUTDOWN,
    WIFI_STATE
}
