/*
 * Declares what a video test measured as a data class nested in VideoTest, which has no members of
 * its own. Only networkChanged and qualityChanged must be passed, and every other field defaults
 * to null.
 */
package result

/**
 * A video test; its [Result] is what the test measured.
 */
class VideoTest {

    /**
     * DownloadVideoMapper writes these fields under VT_ keys, with the two Booleans as 1 or 0. A
     * field left null, such as mime, still gets its key, as ResultMappersTest checks when only
     * codec is set.
     */
    data class Result(
        val networkChanged: Boolean,
        val qualityChanged: Boolean,
        val initialisationTime: Long? = null,
        val timeToFirstFrame: Long? = null,
        val bufferingTime: Long? = null,
        val bufferingCounter: Int? = null,
        val seekingTime: Long? = null,
        val seekingCounter: Int? = null,
        val events: String? = null,
        val traffic: String? = null,
        val platformTested: String? = null,
        val interfaceUsed: String? = null,
        val resourceUsed: String? = null,
        val resourceDuration: Long? = null,
        val requestedQuality: String? = null,
        val host: String? = null,
        val ip: String? = null,
        val testDuration: Long? = null,
        val bitrate: Long? = null,
        val mime: String? = null,
        val videoHeight: Int? = null,
        val videoWidth: Int? = null,
        val codec: String? = null,
        val profile: Int? = null,
        val level: Int? = null,
        val initialBufferTime: Long? = null,
        val stallingRatio: Double? = null,
        val videoPlayDuration: Long? = null,
        val videoResolution: String? = null,
        val videoCode: String? = null,
        val videoCodeProfile: String? = null,
        val bufferingUpdates: String? = null,
        val timeoutReason: String? = null,
        val requestedVideoLength: Long? = null
    )
}
