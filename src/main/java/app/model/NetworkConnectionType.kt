package app.model

/**
 * The kind of connection the device is on.
 */
enum class NetworkConnectionType {
    NONE, WIFI, CELLULAR
}
