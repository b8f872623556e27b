package job

/**
 * The base of every job result: the common fields JsonMapper writes and reads back, and the
 * endpoint and value ReportConverter groups and sorts jobs by.
 */
open class JobResult(
    open val id: Long,
    open val sequence: Long,
    open val deviceId: String,
    open val userId: String,
    open val sessionId: String,
    open val time: Long
) {
    /** The endpoint this job's data belongs to; empty when it has none. */
    open val clId: String = ""

    /** Called for a job that is left out of every group because its [clId] is empty. */
    open fun onEmptyEndpoint() {}

    /** The value jobs are sorted by inside a group. */
    open fun sortValue(): Comparable<*>? = time
}
