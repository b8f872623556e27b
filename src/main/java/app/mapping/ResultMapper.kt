/*
 * Turns a latency test result into an EndpointLatency summary, and back. apply derives the median,
 * minimum, maximum, count, share of positive samples and two text forms of input.results, and uses
 * -1 values when there are no samples. toRequest rebuilds a LatencyTest.Result from only the
 * endpoint, path, distance, loss ratio and JSON samples, so the derived statistics are not carried
 * back.
 */
package app.mapping

import converter.BiConverter
import latency.LatencyTest
import org.json.JSONArray
import result.EndpointLatency
import java.text.DecimalFormat
import java.util.Collections

class ResultMapper : BiConverter<LatencyTest.Result, EndpointLatency> {

    override fun apply(input: LatencyTest.Result): EndpointLatency {
        val endpointName = input.endpoint.name
        val path = input.endpoint.path
        val distanceToServer = input.distanceToServer
        val avgRtt = input.avgTcpRtt()

        val median = if (input.results != null && input.results.size != 0) {
            LatencyTest.percentile(input.results, 50)
        } else -1.0f
        // keep three decimals
        val truncatedMedian = (median * 1000.0f).toInt() / 1000.0f

        // smallest non-negative value
        var min: Float
        // If no sample is non-negative, min stays Float.MAX_VALUE, which Math.round turns into
        // Int.MAX_VALUE.
        if (input.results != null && input.results.size != 0) {
            min = Float.MAX_VALUE
            for (value in input.results) {
                if (value >= 0.0f && value < min) {
                    min = value
                }
            }
        } else {
            min = -1.0f
        }
        val minTcpRtt = Math.round(min)
        // The maximum also counts negative samples. With samples [-1.0, 20.4, 35.6], min rounds to
        // 20 and max to 36.
        val maxTcpRtt = Math.round(
            if (input.results != null && input.results.size != 0) Collections.max(input.results) else -1.0f
        )
        // Null samples give -1 measurements, but an empty list gives 0.
        val measurements = input.results?.size ?: -1

        val resultsJson = JSONArray().apply {
            for (number in input.results.orEmpty()) {
                put(number.toFloat())
            }
        }.toString()

        val lossRatio = input.lossRatio

        // share of positive values
        var successRatio = -1.0f
        val values = input.results
        if (values != null && !values.isEmpty()) {
            var positiveCount = 0.0f
            for (value in values) {
                if (value > 0.0f) {
                    positiveCount += 1.0f
                }
            }
            // A zero sample counts as non-negative for min but not as positive here, so [10, 0,
            // -1, 20] gives 2 / 4 = 0.5.
            successRatio = positiveCount / values.size
        }

        val format = DecimalFormat("0.000")
        val builder = StringBuilder()
        val size = input.results?.size ?: 0
        for (i in 0 until size) {
            val value: Float? = input.results[i]
            var text = value.toString()
            try {
                // DecimalFormat uses the default locale and may print a comma, so 12.3456 can come
                // out as 12,346 and is changed to 12.346 below. A null sample makes format throw,
                // and the text "null" is kept.
                text = format.format(value)
            } catch (ignored: IllegalArgumentException) {
                // fall back to the plain string form
            }
            builder.append(text.replace(",", "."))
            if (i < size - 1) {
                builder.append(", ")
            }
        }
        // Removing spaces turns each ", " separator into ",", so two samples give a string such as
        // [12.346,20.000].
        val rawRtt = "[${builder.toString().replace(" ", "")}]"

        return EndpointLatency(
            endpointName,
            path,
            distanceToServer,
            avgRtt,
            truncatedMedian,
            minTcpRtt,
            maxTcpRtt,
            measurements,
            rawRtt,
            lossRatio,
            successRatio,
            resultsJson
        )
    }

    override fun toRequest(output: EndpointLatency): LatencyTest.Result {
        return LatencyTest.Result(
            output.endpoint,
            output.path,
            output.distanceToServer,
            output.lossRatio,
            output.resultsJson
        )
    }
}
