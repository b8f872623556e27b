package jsonutil

import org.json.JSONException
import org.json.JSONObject
import reporting.CrashReporter

/**
 * What a mapper returns instead of JSON it could not write.
 */
object JsonErrors {
    /** Reports the exception and returns an object holding only its message under "error". */
    @JvmStatic
    fun errorJson(crashReporter: CrashReporter, e: JSONException): JSONObject {
        crashReporter.logException(e)
        return JSONObject().put("error", e.message)
    }
}
