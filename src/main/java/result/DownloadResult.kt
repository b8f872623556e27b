package result

/**
 * The outcome of a download speed test.
 */
data class DownloadResult(
    val tts: Long? = null,
    val speed: Long? = null,
    val speedTrimmed: Long? = null,
    val size: Long? = null,
    val time: Long? = null,
    val fileSizes: String? = null,
    val times: String? = null,
    val cdn: String? = null,
    val ip: String? = null,
    val host: String? = null,
    val threads: Int? = null,
    val unreliable: Int? = null,
    val events: String? = null
)
