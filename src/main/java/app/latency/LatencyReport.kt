/*
 * Holds one HTTP latency test's results: the run-wide unreliable and events values, and a list of
 * per-endpoint figures.
 */
package app.latency

/**
 * The outcome of an HTTP latency test over several endpoints.
 */
data class LatencyReport(
    val unreliable: Int?,
    val events: String?,
    val endpoints: List<Endpoint>
) {
    /**
     * Every field but name and url defaults to null, so an endpoint can be built from just the
     * figures it has.
     */
    data class Endpoint(
        val name: String?,
        val url: String?,
        val mean: Float? = null,
        val median: Float? = null,
        val success: Float? = null,
        val max: Float? = null,
        val min: Float? = null,
        val full: String? = null,
        val nr: Int? = null,
        val ip: String? = null,
        val host: String? = null
    )
}
