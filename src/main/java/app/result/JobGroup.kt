package app.result

import job.JobResult

/**
 * The jobs of one endpoint, sorted by value.
 */
data class JobGroup(val key: String, val jobs: List<JobResult>)
