package model

/**
 * A speed-test server as the configuration lists it.
 */
data class ServerInfo(
    val endpoint: String,
    val name: String,
    val id: Int
)
