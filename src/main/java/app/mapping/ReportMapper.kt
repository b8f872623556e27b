/*
 * Flattens either a ReportData or a UdpResult into a HashMap, picked by the type fixed at
 * construction: type 0 takes the report and any other type the UDP result. Version, config and
 * time fields are copied with put, Booleans become 1 or 0, and the remaining values are handed
 * with the map to R.id.g. As with the other mappers, input is cast with as, so the wrong kind
 * throws ClassCastException.
 */
package app.mapping

import androidx.appcompat.R
import converter.Converter
import result.ReportData
import result.UdpResult
import kotlin.math.roundToLong

class ReportMapper(@JvmField val type: Int) : Converter<Any, Any> {
    override fun apply(input: Any): Any = when (type) {
        0 -> {
            val report = input as ReportData
            hashMapOf<String, Any?>().apply {
                put("COHORT_ID", report.cohortId)
                put("APP_VRS_CODE", report.appVersionCode)
                put("DC_VRS_CODE", report.dcVersionCode)
                put("DB_VRS_CODE", report.dbVersionCode)
                put("ANDROID_VRS", report.androidVersion)
                put("ANDROID_SDK", report.androidSdk)
                put("CLIENT_VRS_CODE", report.clientVersionCode)
                put("REPORT_CONFIG_REVISION", report.reportConfigRevision)
                put("REPORT_CONFIG_ID", report.reportConfigId)
                put("CONFIG_HASH", report.configHash)
                put("TIME", report.time)
                // Roaming is a plain Boolean and is stored as 1 or 0.
                put("NETWORK_ROAMING", if (report.networkRoaming) 1 else 0)
                R.id.g(this, "PM_READ_PHONE_STATE", report.readPhoneStatePermission)
                R.id.g(this, "PM_ACCESS_FINE_LOCATION", report.fineLocationPermission)
                R.id.g(this, "PM_ACCESS_COARSE_LOCATION", report.coarseLocationPermission)
                R.id.g(this, "PM_ACCESS_BACKGROUND_LOCATION", report.backgroundLocationPermission)
                R.id.g(this, "EXOPLAYER_VERSION", report.exoplayerVersion)
                // The nullable ExoPlayer Booleans stay null when absent through the safe call, and
                // become 1 or 0 otherwise.
                R.id.g(this, "EXOPLAYER_DASH_AVAILABLE", report.exoplayerDashAvailable?.let { if (it) 1 else 0 })
                R.id.g(this, "EXOPLAYER_HLS_AVAILABLE", report.exoplayerHlsAvailable?.let { if (it) 1 else 0 })
                R.id.g(this, "KOTLIN_VERSION", report.kotlinVersion)
                R.id.g(this, "ANDROID_MIN_SDK", report.androidMinSdk)
                R.id.g(this, "APP_STANDBY_BUCKET", report.appStandbyBucket)
            }
        }
        else -> {
            val udp = input as UdpResult
            hashMapOf<String, Any?>().apply {
                // The echo factor is rounded to the nearest Long before storing, with ties going
                // up, so 2.5 gives 3 and 2.4 gives 2. A NaN value makes roundToLong throw
                // IllegalArgumentException.
                put("UDP_ECHO_FACTOR", udp.echoFactor.roundToLong())
                R.id.g(this, "UDP_EVENTS", udp.events)
                R.id.g(this, "UDP_HOST", udp.host)
                R.id.g(this, "UDP_IP", udp.ip)
                put("UDP_NETWORK_CHANGED", if (udp.networkChanged) 1 else 0)
                put("UDP_PACKETS_SENT", udp.packetsSent)
                put("UDP_PAYLOAD_SIZE", udp.payloadSize)
                R.id.g(this, "UDP_RECEIVED_TIMES", udp.receivedTimes)
                R.id.g(this, "UDP_SENT_TIMES", udp.sentTimes)
                put("UDP_TARGET_SEND_KBPS", udp.targetSendKbps)
                put("UDP_TEST_NAME", udp.testName)
            }
        }
    }
}
