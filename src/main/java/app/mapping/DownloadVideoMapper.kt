/*
 * Builds a HashMap record from either a download result or a video test result, picked by the type
 * fixed at construction. Type 0 reads a DownloadResult into SP_DL_ keys plus SP_CDN, and any other
 * type reads a VideoTest.Result into VT_ keys. Values are copied unchanged except two Booleans
 * written as 1 or 0, and some download fields are handed with the map to R.id.g instead of put.
 */
package app.mapping

import androidx.appcompat.R
import converter.Converter
import result.DownloadResult
import result.VideoTest

/**
 * Both branches cast input with as, so a DownloadResult given to a mapper whose type is not 0, or
 * a VideoTest.Result given to type 0, throws ClassCastException.
 */
class DownloadVideoMapper(@JvmField val type: Int) : Converter<Any, Any> {
    override fun apply(input: Any): Any = when (type) {
        0 -> {
            val download = input as DownloadResult
            hashMapOf<String, Any?>().apply {
                put("SP_DL_TTS", download.tts)
                put("SP_DL_SPEED", download.speed)
                put("SP_DL_SPEED_TRIMMED", download.speedTrimmed)
                put("SP_DL_SIZE", download.size)
                R.id.g(this, "SP_DL_TIME", download.time)
                R.id.g(this, "SP_DL_FILESIZES", download.fileSizes)
                R.id.g(this, "SP_DL_TIMES", download.times)
                put("SP_CDN", download.cdn)
                put("SP_DL_IP", download.ip)
                put("SP_DL_HOST", download.host)
                put("SP_DL_THREADS", download.threads)
                put("SP_DL_UNRELIABLE", download.unreliable)
                R.id.g(this, "SP_DL_EVENTS", download.events)
            }
        }
        else -> {
            val video = input as VideoTest.Result
            // Every video field is written with put, so if a property is null its key still
            // appears in the map with a null value.
            hashMapOf<String, Any?>().apply {
                put("VT_INITIALISATION_TIME", video.initialisationTime)
                put("VT_TIME_TO_FIRST_FRAME", video.timeToFirstFrame)
                put("VT_BUFFERING_TIME", video.bufferingTime)
                put("VT_BUFFERING_COUNTER", video.bufferingCounter)
                put("VT_SEEKING_TIME", video.seekingTime)
                put("VT_SEEKING_COUNTER", video.seekingCounter)
                put("VT_EVENTS", video.events)
                put("VT_TRAFFIC", video.traffic)
                put("VT_PLATFORM_TESTED", video.platformTested)
                put("VT_INTERFACE_USED", video.interfaceUsed)
                put("VT_RESOURCE_USED", video.resourceUsed)
                put("VT_RESOURCE_DURATION", video.resourceDuration)
                // networkChanged and qualityChanged are the only video fields converted, true to 1
                // and false to 0; every other field keeps its own type.
                put("VT_NETWORK_CHANGED", if (video.networkChanged) 1 else 0)
                put("VT_REQUESTED_QUALITY", video.requestedQuality)
                put("VT_QUALITY_CHANGED", if (video.qualityChanged) 1 else 0)
                put("VT_HOST", video.host)
                put("VT_IP", video.ip)
                put("VT_TEST_DURATION", video.testDuration)
                put("VT_BITRATE", video.bitrate)
                put("VT_MIME", video.mime)
                put("VT_VIDEO_HEIGHT", video.videoHeight)
                put("VT_VIDEO_WIDTH", video.videoWidth)
                put("VT_CODEC", video.codec)
                put("VT_PROFILE", video.profile)
                put("VT_LEVEL", video.level)
                put("VT_INITIAL_BUFFER_TIME", video.initialBufferTime)
                put("VT_STALLING_RATIO", video.stallingRatio)
                put("VT_VIDEO_PLAY_DURATION", video.videoPlayDuration)
                put("VT_VIDEO_RESOLUTION", video.videoResolution)
                put("VT_VIDEO_CODE", video.videoCode)
                put("VT_VIDEO_CODE_PROFILE", video.videoCodeProfile)
                put("VT_BUFFERING_UPDATES", video.bufferingUpdates)
                put("VT_TIMEOUT_REASON", video.timeoutReason)
                put("VT_REQUESTED_VIDEO_LENGTH", video.requestedVideoLength)
            }
        }
    }
}
