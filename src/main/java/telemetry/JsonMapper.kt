package telemetry

import job.JobResult
import org.json.JSONObject

/**
 * Maps job results to JSON and back. The common job fields are written by [encode] and read back by
 * [parseCommonFields] under the same keys; subclasses add their own.
 */
open class JsonMapper {

    /** Encodes a job result; the same as [encode]. */
    open fun apply(input: Any): Any = encode(input as JobResult)

    /** Decodes a JSONObject; here only the common fields. */
    open fun decode(input: Any): Any = parseCommonFields(input as JSONObject)

    /** Writes the common job fields. */
    open fun encode(input: JobResult): JSONObject = JSONObject()
        .put("_id", input.id)
        .put("SEQUENCE", input.sequence)
        .put("DEVICE_ID", input.deviceId)
        .put("USER_ID", input.userId)
        .put("SESSION_ID", input.sessionId)
        .put("TIME", input.time)

    /** Reads the common job fields written by [encode]; a missing one throws JSONException. */
    fun parseCommonFields(json: JSONObject): JobResult = JobResult(
        json.getLong("_id"),
        json.getLong("SEQUENCE"),
        json.getString("DEVICE_ID"),
        json.getString("USER_ID"),
        json.getString("SESSION_ID"),
        json.getLong("TIME")
    )
}
