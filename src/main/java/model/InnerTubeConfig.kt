package model

/**
 * Where and as which client the video info is requested.
 */
data class InnerTubeConfig(
    val url: String,
    val key: String,
    val clientName: String,
    val clientVersion: String
)
