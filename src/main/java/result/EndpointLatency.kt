package result

/**
 * Latency statistics of one endpoint, built by ResultMapper from a latency test result.
 */
data class EndpointLatency(
    val endpoint: String,
    val path: String?,
    val distanceToServer: Int?,
    val avgRtt: Float,
    val median: Float,
    val minRtt: Int,
    val maxRtt: Int,
    val measurements: Int,
    val rawRtt: String,
    val lossRatio: Float?,
    val successRatio: Float,
    val resultsJson: String
)
