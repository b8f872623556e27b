package result

/**
 * The outcome of an upload speed test.
 */
data class UploadResult(
    val tts: Long? = null,
    val speed: Long? = null,
    val speedTrimmed: Long? = null,
    val size: Long? = null,
    val time: Long? = null,
    val fileSizes: String? = null,
    val times: String? = null,
    val ip: String? = null,
    val host: String? = null,
    val threads: Int? = null,
    val cdn: String? = null,
    val unreliable: Int? = null,
    val events: String? = null,
    val monitorType: Int? = null,
    val speedBuff: Long? = null,
    val speedTrimmedBuff: Long? = null
)
