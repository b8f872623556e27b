/*
 * Picks one of three conversions by the type code: 0 turns a MeasurementInput into a
 * MeasurementResult, 1 builds a string-keyed map from a LatencyReport, and any other code groups
 * JobResult items by clId into JobGroup objects sorted by sortValue. The source must match the
 * code, or the cast throws ClassCastException.
 */
package app.mapper

import androidx.appcompat.R
import app.converter.Converter
import job.JobResult
import app.latency.LatencyReport
import app.measurement.MeasurementInput
import app.result.JobGroup
import app.result.MeasurementResult

/**
 * Converts report related entities into more suitable form, the conversion is chosen by [type]
 */
class ReportConverter(val type: Int) : Converter<Any, Any> {

    override fun convert(source: Any): Any = when (type) {
        0 -> { // MeasurementInput to MeasurementResult
            val input = source as MeasurementInput
            MeasurementResult(
                input.id,
                "result",
                input.name,
                input.timestamp,
                -1
            )
        }
        1 -> { // LatencyReport to HashMap
            val report = source as LatencyReport
            hashMapOf<String, Any?>().apply {
                R.id.g(this, "SP_LAT_UNRELIABLE", report.unreliable)
                R.id.g(this, "SP_LAT_EVENTS", report.events)
                // Endpoint keys carry the list position, so endpoint 0's name goes under
                // "SP_HTTP_LAT_0_NAME".
                report.endpoints.forEachIndexed { index, test ->
                    R.id.g(this, prefixKey(index, "_NAME"), test.name)
                    R.id.g(this, prefixKey(index, "_URL"), test.url)
                    R.id.g(this, prefixKey(index, "_MEAN"), test.mean)
                    R.id.g(this, prefixKey(index, "_MEDIAN"), test.median)
                    R.id.g(this, prefixKey(index, "_SUCC"), test.success)
                    R.id.g(this, prefixKey(index, "_MAX"), test.max)
                    R.id.g(this, prefixKey(index, "_MIN"), test.min)
                    R.id.g(this, prefixKey(index, "_FULL"), test.full)
                    R.id.g(this, prefixKey(index, "_NR"), test.nr)
                    R.id.g(this, prefixKey(index, "_IP"), test.ip)
                    R.id.g(this, prefixKey(index, "_HOST"), test.host)
                }
            }
        }
        else -> { // from JobResult to JobGroup
            @Suppress("UNCHECKED_CAST")
            val jobs = source as List<JobResult>
            val jobData = HashMap<String, ArrayList<JobResult>>()
            for (jobResult in jobs) {
                val dataEndpoint = jobResult.clId
                if (dataEndpoint.isNotEmpty()) {
                    // Appends to the list already stored for this clId or starts a new one, so
                    // jobs keep their input order within a group before sorting.
                    jobData[dataEndpoint] = jobData[dataEndpoint]?.apply { add(jobResult) } ?: arrayListOf(jobResult)
                } else {
                    // Jobs with an empty clId are left out of every group.
                    jobResult.onEmptyEndpoint()
                }
            }
            // Group order follows HashMap key iteration, not the order jobs arrived in; a key
            // can't map to null here, but sortedJobs still accepts null.
            jobData.keys.map { key -> JobGroup(key, jobData[key].sortedJobs()) }
        }
    }

    /**
     * Builds the map key of an HTTP latency endpoint value
     */
    fun prefixKey(index: Int, suffix: String): String = "SP_HTTP_LAT_$index$suffix"

    /**
     * @return list of jobs sorted by value in ascending order
     */
    fun List<JobResult>?.sortedJobs(): List<JobResult> {
        if (this == null) {
            return emptyList()
        }
        // The sort is stable, so jobs with equal sortValue keep their grouping order.
        return sortedWith(JobValueComparator())
    }

    /**
     * Data jobs comparator, sorts by value in ascending order
     */
    private class JobValueComparator : Comparator<JobResult> {
        override fun compare(a: JobResult?, b: JobResult?): Int {
            // compareValues treats null as smaller than any value, so jobs with a null sortValue
            // come first.
            return compareValues(a?.sortValue(), b?.sortValue())
        }
    }
}
