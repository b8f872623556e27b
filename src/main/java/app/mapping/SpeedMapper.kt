package app.mapping

import converter.Converter
import result.SpeedResult

/**
 * The input is never read; the output is the same for every result.
 */
class SpeedMapper : Converter<SpeedResult, Map<String, Any?>> {
    override fun apply(input: SpeedResult) = hashMapOf<String,Any?>().apply {
        // The speed entry is always reported as zero
        put("SPEED", 0L)
    }

}
