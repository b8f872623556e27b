package model

import job.JobResult
import org.json.JSONArray

/**
 * A traceroute job's result: the hops and events as JSON arrays, the endpoint and its address.
 */
data class TracerouteReport(
    override val id: Long,
    override val sequence: Long,
    override val deviceId: String,
    override val userId: String,
    override val sessionId: String,
    override val time: Long,
    val traceroute: JSONArray,
    val trEvents: JSONArray,
    val trEndpoint: String,
    val trIpAddress: String
) : JobResult(id, sequence, deviceId, userId, sessionId, time)
