/*
 * Converts configuration objects to and from org.json form and turns a SpeedTestSource into a
 * SpeedTestConfig. mapToSpeedTestConfig fills one new SpeedTestConfig through three copy helpers,
 * which share mapServers, and then parses the mode. The parse methods build each field from JSON
 * and fall back to a supplied or default object when a JSONException or other exception is caught.
 * The toJson methods write the same keys the matching parse methods read, so a written object can
 * be parsed back. The variant value chooses whether toJsonArray and parseServers handle ServerInfo
 * or VideoConfig items.
 */
package mapper

import android.telephony.TelephonyManager
import androidx.appcompat.R.layout
import speedtest.ServerEntry
import speedtest.SpeedTestConfig
import speedtest.SpeedTestMode
import reporting.CrashReporter
import model.AdaptiveConfig
import model.DelayRule
import model.InnerTubeConfig
import model.ServerInfo
import model.SpeedTestSource
import model.VideoConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import jsonutil.JsonErrors
import util.ConfigUtils
import java.util.Locale

/**
 * The crashReporter receives every caught error. The variant value is read only by toJsonArray and
 * parseServers, where 10 selects server entries.
 */
class ConfigMapper(
    val crashReporter: CrashReporter,
    val variant: Int
) {
    /**
     * The helpers write into the same config instance, so their order does not matter. The scalar
     * fields and the mode are set after them.
     */
    fun mapToSpeedTestConfig(input: SpeedTestSource): SpeedTestConfig {
        return try {
            val config = SpeedTestConfig()

            copyBasicFields(input, config)
            copyExtraFields(input, config)
            copyAdvancedFields(input, config)

            config.resultLimit = input.resultLimit
            config.testCount = input.testCount
            config.cooldown = input.cooldown
            config.maxAttempts = input.maxAttempts

            // The mode string is upper-cased with Locale.US so that valueOf matches the enum name
            // whatever the device locale is; for example "basic" becomes BASIC. An unknown name
            // makes valueOf throw, and the catch below handles it.
            config.mode = SpeedTestMode.valueOf(
                input.testSettings.mode.uppercase(Locale.US)
            )

            config
        } catch (e: Exception) {
            // The fields already copied into config are discarded here. The caller gets a freshly
            // constructed SpeedTestConfig, not a partly filled one.
            crashReporter.logError("SpeedTestConfigMapper: Cannot mapTo speedTestConfig object", e)
            SpeedTestConfig()
        }
    }

    fun copyBasicFields(source: SpeedTestSource, config: SpeedTestConfig) {
        config.basicDuration = source.basicDuration
        // The server list comes from testSettings, while the other basic values are read directly
        // from the source.
        config.basicServers = mapServers(source.testSettings.basicServers)
        config.basicTimeout = source.basicTimeout
        config.basicThreads = source.basicThreads
        config.basicPacketSize = source.basicPacketSize
        config.basicRetries = source.basicRetries
        config.basicInterval = source.basicInterval
    }

    fun copyExtraFields(source: SpeedTestSource, config: SpeedTestConfig) {
        config.extraDuration = source.extraDuration
        config.extraServers = mapServers(source.testSettings.extraServers)
        config.extraTimeout = source.extraTimeout
        config.extraThreads = source.extraThreads
        config.extraPacketSize = source.extraPacketSize
        config.extraRetries = source.extraRetries
        config.extraInterval = source.extraInterval
    }

    /**
     * Besides the advanced fields, this fills one value for each listed TelephonyManager network
     * type. It asks ConfigUtils.getSourceValue with that type's constant and the test settings.
     */
    fun copyAdvancedFields(source: SpeedTestSource, config: SpeedTestConfig) {
        config.advancedServers = mapServers(source.testSettings.advancedServers)
        config.advancedDuration = source.advancedDuration
        config.advancedTimeout = source.advancedTimeout
        config.advancedThreads = source.advancedThreads
        config.advancedPacketSize = source.advancedPacketSize

        val settings = source.testSettings
        config.unknownNetworkValue = ConfigUtils.getSourceValue(TelephonyManager.NETWORK_TYPE_UNKNOWN, settings)
        config.gprsValue = ConfigUtils.getSourceValue(TelephonyManager.NETWORK_TYPE_GPRS, settings)
        config.edgeValue = ConfigUtils.getSourceValue(TelephonyManager.NETWORK_TYPE_EDGE, settings)
        config.umtsValue = ConfigUtils.getSourceValue(TelephonyManager.NETWORK_TYPE_UMTS, settings)
        config.hsdpaValue = ConfigUtils.getSourceValue(TelephonyManager.NETWORK_TYPE_HSDPA, settings)
        config.lteValue = ConfigUtils.getSourceValue(TelephonyManager.NETWORK_TYPE_LTE, settings)
    }



    /**
     * A null list returns null, not an empty list. Order is kept, and only name and endpoint are
     * carried into each ServerEntry, so the ServerInfo id is dropped.
     */
    fun mapServers(list: List<ServerInfo>?): List<ServerEntry>? {
        return list?.map { serverInfo ->
            ServerEntry(
                serverInfo.name,
                serverInfo.endpoint
            )
        }
    }

    /**
     * The keys here match those read by parseAdaptiveConfig, so its output can be parsed back into
     * an equal set of values.
     */
    fun adaptiveConfigToJson(input: AdaptiveConfig): JSONObject {
        return try {
            JSONObject().apply {
                put("min_duration_for_quality_increase_ms", input.minDurationForQualityIncreaseMs)
                put("max_duration_for_quality_decrease_ms", input.maxDurationForQualityDecreaseMs)
                put("min_duration_to_retain_after_discard_ms", input.minDurationToRetainAfterDiscardMs)
                put("bandwidth_fraction", input.bandwidthFraction)
                put("initial_bitrate_estimate", input.initialBitrateEstimate)
                put("sliding_window_max_weight", input.slidingWindowMaxWeight)
                put("bandwidth_override", input.bandwidthOverride)
                put("initial_bitrate_estimate_wifi", input.initialBitrateEstimateWifi)
                put("initial_bitrate_estimate_2g", input.initialBitrateEstimate2g)
                put("initial_bitrate_estimate_3g", input.initialBitrateEstimate3g)
                put("initial_bitrate_estimate_lte", input.initialBitrateEstimateLte)
                put("initial_bitrate_estimate_5g", input.initialBitrateEstimate5g)
                put("initial_bitrate_estimate_5g_sa", input.initialBitrateEstimate5gSa)
                put("initial_bitrate_estimate_5g_nsa", input.initialBitrateEstimate5gNsa)
                put("initial_bitrate_estimate_5g_mmwave", input.initialBitrateEstimate5gMmwave)
                put("live_target_offset_ms", input.liveTargetOffsetMs)
                put("live_min_offset_ms", input.liveMinOffsetMs)
                put("live_max_offset_ms", input.liveMaxOffsetMs)
            }
        } catch (e: JSONException) {
            // On a JSONException the JSONObject built so far is abandoned, and whatever
            // JsonErrors.errorJson returns is used instead.
            JsonErrors.errorJson(crashReporter, e)
        }
    }

    /**
     * Each field is read with layout.c, layout.d or layout.e. Where that read yields null, the
     * matching fallbackConfig field is used, so a JSON holding only "bandwidth_fraction" changes
     * that one value and keeps the rest. A null json or a JSONException returns fallbackConfig
     * whole.
     */
    fun parseAdaptiveConfig(
        json: JSONObject?,
        fallbackConfig: AdaptiveConfig
    ): AdaptiveConfig {
        return json?.let {
            try {
                AdaptiveConfig(
                    minDurationForQualityIncreaseMs = layout.d(json, "min_duration_for_quality_increase_ms") ?: fallbackConfig.minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs = layout.d(json, "max_duration_for_quality_decrease_ms") ?: fallbackConfig.maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs = layout.d(json, "min_duration_to_retain_after_discard_ms") ?: fallbackConfig.minDurationToRetainAfterDiscardMs,
                    bandwidthFraction = layout.c(json, "bandwidth_fraction") ?: fallbackConfig.bandwidthFraction,
                    initialBitrateEstimate = layout.e(json, "initial_bitrate_estimate") ?: fallbackConfig.initialBitrateEstimate,
                    slidingWindowMaxWeight = layout.d(json, "sliding_window_max_weight") ?: fallbackConfig.slidingWindowMaxWeight,
                    bandwidthOverride = layout.d(json, "bandwidth_override") ?: fallbackConfig.bandwidthOverride,
                    initialBitrateEstimateWifi = layout.e(json, "initial_bitrate_estimate_wifi") ?: fallbackConfig.initialBitrateEstimateWifi,
                    initialBitrateEstimate2g = layout.e(json, "initial_bitrate_estimate_2g") ?: fallbackConfig.initialBitrateEstimate2g,
                    initialBitrateEstimate3g = layout.e(json, "initial_bitrate_estimate_3g") ?: fallbackConfig.initialBitrateEstimate3g,
                    initialBitrateEstimateLte = layout.e(json, "initial_bitrate_estimate_lte") ?: fallbackConfig.initialBitrateEstimateLte,
                    initialBitrateEstimate5g = layout.e(json, "initial_bitrate_estimate_5g") ?: fallbackConfig.initialBitrateEstimate5g,
                    initialBitrateEstimate5gSa = layout.e(json, "initial_bitrate_estimate_5g_sa") ?: fallbackConfig.initialBitrateEstimate5gSa,
                    initialBitrateEstimate5gNsa = layout.e(json, "initial_bitrate_estimate_5g_nsa") ?: fallbackConfig.initialBitrateEstimate5gNsa,
                    initialBitrateEstimate5gMmwave = layout.e(json, "initial_bitrate_estimate_5g_mmwave") ?: fallbackConfig.initialBitrateEstimate5gMmwave,
                    liveTargetOffsetMs = layout.e(json, "live_target_offset_ms") ?: fallbackConfig.liveTargetOffsetMs,
                    liveMinOffsetMs = layout.e(json, "live_min_offset_ms") ?: fallbackConfig.liveMinOffsetMs,
                    liveMaxOffsetMs = layout.e(json, "live_max_offset_ms") ?: fallbackConfig.liveMaxOffsetMs
                )
            } catch (e: JSONException) {
                crashReporter.logError("Can't mapTo() to AdaptiveConfig for input: $json", e)
                fallbackConfig
            }
        } ?: fallbackConfig
    }
    /**
     * This works the same way as parseAdaptiveConfig, but every field is read with layout.f. A
     * missing or null read keeps the fallback's url, key, client name or version.
     */
    fun parseInnerTubeConfig(json: JSONObject?, fallbackConfig: InnerTubeConfig): InnerTubeConfig{
        return json?.let {
            try {
                InnerTubeConfig(
                    url = layout.f(json, "url") ?: fallbackConfig.url,
                    key = layout.f(json, "key") ?: fallbackConfig.key,
                    clientName = layout.f(json, "client_name") ?: fallbackConfig.clientName,
                    clientVersion = layout.f(json, "client_version") ?: fallbackConfig.clientVersion
                )
            } catch (e: JSONException) {
                crashReporter.logError("Can't mapTo() to InnerTubeConfig for input: $json", e)
                fallbackConfig
            }
        } ?: fallbackConfig
    }




    /**
     * The triggers list is converted with layout.k before it is stored. Any exception, not only a
     * JSONException, gives back an empty JSONObject.
     */
    fun triggerConfigToJson(input: DelayRule): JSONObject {
        return try {
            JSONObject().apply {
                put("delay_in_ms", input.delayInMs)
                put("triggers", layout.k(input.triggers))
            }
        } catch (e: Exception) {
            crashReporter.logException(e)
            JSONObject()
        }
    }

    fun parseTriggerConfig(input: JSONObject): DelayRule {
        return try {
            // getLong throws when "delay_in_ms" is absent or not numeric, so the delay is
            // required. In that case the whole rule falls back to DelayRule().
            val delay = input.getLong("delay_in_ms")
            val triggersJson = input.optJSONArray("triggers")
            // A missing "triggers" array is not an error here; it yields an empty trigger list.
            val triggers = triggersJson?.let { layout.l(it) } ?: emptyList()
            DelayRule(delayInMs = delay, triggers = triggers)
        } catch (e: Exception) {
            crashReporter.logException(e)
            DelayRule()
        }
    }

    /**
     * Only "probability" is optional and defaults to 0. A missing "quality", "resource" or
     * "routine" makes getString throw, and this method has no catch of its own.
     */
    fun parseVideoConfig(json: JSONObject): VideoConfig {
        return VideoConfig(
            probability = json.optInt("probability", 0),
            quality = json.getString("quality"),
            resource = json.getString("resource"),
            routine = json.getString("routine")
        )
    }

    /**
     * This writes the four keys that parseVideoConfig reads back.
     */
    fun videoConfigToJson(input: VideoConfig): JSONObject {
        return JSONObject().apply {
            put("probability", input.probability)
            put("quality", input.quality)
            put("resource", input.resource)
            put("routine", input.routine)
        }
    }


    /**
     * The id is written here, even though mapServers leaves it out of ServerEntry.
     */
    fun serverToJson(input: ServerInfo): JSONObject {
        return JSONObject().apply {
            put("endpoint", input.endpoint)
            put("name", input.name)
            put("id", input.id)
        }
    }

    /**
     * The endpoint and name are required. The id defaults to 0 when it is absent.
     */
    fun parseServer(json: JSONObject): ServerInfo{
        return ServerInfo(
            endpoint = json.getString("endpoint"),
            name = json.getString("name"),
            id = json.optInt("id", 0)
        )
    }

    /**
     * The keys match those read by parseInnerTubeConfig.
     */
    fun innerTubeConfigToJson(input: InnerTubeConfig): JSONObject {
        return try {
            JSONObject().apply {
                put("url", input.url)
                put("key", input.key)
                put("client_name", input.clientName)
                put("client_version", input.clientVersion)
            }
        } catch (e: JSONException) {
            JsonErrors.errorJson(crashReporter, e)
        }
    }
    fun toJsonArray(input: List<Any>): JSONArray {
        return try {
            JSONArray().apply {
                for (item in input) {
                    // Variant 10 handles server entries, every other variant handles video configs
                    if(variant == 10) {
                        // Every item must match the type the variant selects. The catch below
                        // handles only JSONException.
                        put(serverToJson(item as ServerInfo))
                    }else{
                        put(videoConfigToJson(item as VideoConfig))
                    }
                }
            }
        } catch (e: JSONException) {
            crashReporter.logException(e)
            JSONArray()
        }
    }
    /**
     * List(array.length()) builds the result in array order.
     */
    fun parseServers(array: JSONArray): List<Any> {
        return try {
            List(array.length()) { index ->
                array.getJSONObject(index).let { item ->
                    if (variant == 10) {
                        parseServer(item)
                    } else {
                        parseVideoConfig(item)
                    }
                }
            }
        } catch (e: JSONException) {
            // One malformed element, for example a second item without "name", makes the whole
            // parse return an empty list rather than the items parsed before it.
            crashReporter.logException(e)
            emptyList()
        }
    }

}
