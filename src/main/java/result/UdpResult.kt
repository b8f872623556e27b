package result

/**
 * The outcome of a UDP echo test.
 */
data class UdpResult(
    val echoFactor: Double,
    val networkChanged: Boolean,
    val packetsSent: Int,
    val payloadSize: Int,
    val targetSendKbps: Int,
    val testName: String?,
    val events: String? = null,
    val host: String? = null,
    val ip: String? = null,
    val receivedTimes: String? = null,
    val sentTimes: String? = null
)
