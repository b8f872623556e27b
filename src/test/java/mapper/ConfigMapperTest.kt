/*
 * Checks ConfigMapper's conversions between JSON, source models and config objects, with each test
 * also counting what reached the CrashReporter. Parsers take a fallback and return either it or a
 * copy with only the present, well-typed keys changed. Writers produce JSON that the matching
 * parser reads back equal. Bad input is reported, not thrown: a bad mode gives the default config,
 * a bad field the fallback, an unwritable value an object holding only an error key, and one bad
 * list item an empty list.
 */
package mapper

import model.AdaptiveConfig
import model.DelayRule
import model.InnerTubeConfig
import model.ServerInfo
import model.SpeedTestSource
import model.VideoConfig
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import reporting.CrashReporter
import speedtest.ServerEntry
import speedtest.SpeedTestConfig
import speedtest.SpeedTestMode

class ConfigMapperTest {
    private val reporter = CrashReporter()
    /**
     * Built with 10, the list methods read and write ServerInfo; the mapper built with 3 in the
     * list test reads and writes VideoConfig.
     */
    private val mapper = ConfigMapper(reporter, 10)

    /**
     * Each ServerInfo becomes a ServerEntry of name then URL, dropping its number; the twenty
     * trailing numbers fill the config in order.
     */
    private fun source(mode: String) = SpeedTestSource(
        SpeedTestSource.TestSettings(mode, basicServers = listOf(ServerInfo("http://a", "A", 1), ServerInfo("http://b", "B", 2)),
            advancedServers = listOf(ServerInfo("http://c", "C", 3)), networkTypeValues = mapOf(0 to 10, 2 to 20, 13 to 50)),
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20)

    private val adaptive = AdaptiveConfig(1, 2, 3, 0.7, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17)
    /** Differs from [adaptive] in every field, so a round trip that drops one shows. */
    private val otherAdaptive = AdaptiveConfig(21, 22, 23, 0.1, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37)

    @Test
    fun speedTestSourceMapsToConfigAndBadModeGivesDefault() {
        // Every number in its place, no extra servers, and the values of network types 0, 1, 2, 3, 8 and 13.
        assertEquals(SpeedTestConfig(1, 2, 3, 4, SpeedTestMode.EXTRA,
            5, listOf(ServerEntry("A", "http://a"), ServerEntry("B", "http://b")), 6, 7, 8, 9, 10,
            11, null, 12, 13, 14, 15, 16,
            listOf(ServerEntry("C", "http://c")), 17, 18, 19, 20,
            10, null, 20, null, null, 50), mapper.mapToSpeedTestConfig(source("extra")))

        // An unknown mode yields the all-default config and reports exactly one
        // IllegalArgumentException.
        assertEquals(SpeedTestConfig(), mapper.mapToSpeedTestConfig(source("turbo")))
        assertEquals(IllegalArgumentException::class.java, reporter.errors.single().second.javaClass)
    }

    @Test
    fun adaptiveAndInnerTubeConfigsRoundTripAndPartialJsonOverridesOnlyItsKeys() {
        assertEquals(adaptive, mapper.parseAdaptiveConfig(mapper.adaptiveConfigToJson(adaptive), otherAdaptive))
        // A JSON null counts as absent, so that field keeps the fallback's value.
        val partial = JSONObject().put("bandwidth_fraction", 0.25).put("live_max_offset_ms", 99).put("sliding_window_max_weight", JSONObject.NULL)
        assertEquals(adaptive.copy(bandwidthFraction = 0.25, liveMaxOffsetMs = 99), mapper.parseAdaptiveConfig(partial, adaptive))
        // A null object returns the fallback itself, not a copy.
        assertSame(adaptive, mapper.parseAdaptiveConfig(null, adaptive))

        val tube = InnerTubeConfig("http://i", "k", "WEB", "2.0")
        assertEquals(tube, mapper.parseInnerTubeConfig(mapper.innerTubeConfigToJson(tube), InnerTubeConfig("x", "y", "z", "w")))
        assertEquals(tube.copy(key = "k2"), mapper.parseInnerTubeConfig(JSONObject().put("key", "k2"), tube))
        assertEquals(emptyList<Any>(), reporter.errors)
    }

    @Test
    fun badJsonGivesTheFallbackOrErrorObjectAndIsReported() {
        val wrongType = JSONObject().put("bandwidth_fraction", 0.25).put("bandwidth_override", "high")
        // One key of the wrong type discards the whole object, even the valid bandwidth_fraction.
        assertSame(adaptive, mapper.parseAdaptiveConfig(wrongType, adaptive))
        // JSON cannot hold NaN, so the writer reports the failure and returns only an error key.
        assertEquals(setOf("error"), mapper.adaptiveConfigToJson(adaptive.copy(bandwidthFraction = Double.NaN)).keySet())
        assertEquals(2, reporter.errors.size)
    }

    @Test
    fun triggerConfigRoundTripsAndMissingKeysGiveDefaults() {
        val rule = DelayRule(60_000, listOf("speed", "video"))
        assertEquals(rule, mapper.parseTriggerConfig(mapper.triggerConfigToJson(rule)))
        // A string where a list belongs drops the triggers but keeps the delay. A missing delay
        // gives the default rule, dropping even valid triggers.
        assertEquals(DelayRule(5), mapper.parseTriggerConfig(JSONObject().put("delay_in_ms", 5).put("triggers", "speed")))
        assertEquals(DelayRule(), mapper.parseTriggerConfig(JSONObject().put("triggers", JSONArray().put("speed"))))
        assertEquals(1, reporter.errors.size)
    }

    @Test
    fun listsMapByVariantAndOneBadItemEmptiesTheList() {
        val servers = listOf(ServerInfo("http://a", "A", 1), ServerInfo("http://b", "B", 0))
        val serverJson = mapper.toJsonArray(servers)
        assertEquals(servers, mapper.parseServers(serverJson))
        // Server B's id is 0, so removing it still parses equal: a missing id reads back as 0.
        serverJson.getJSONObject(1).remove("id")
        assertEquals(servers, mapper.parseServers(serverJson))

        val videos = ConfigMapper(reporter, 3)
        val configs = listOf(VideoConfig(30, "720p", "r1", "yt"), VideoConfig(70, "1080p", "r2", "cdn"))
        assertEquals(configs, videos.parseServers(videos.toJsonArray(configs)))
        val missingQuality = videos.toJsonArray(configs).also { it.getJSONObject(1).remove("quality") }
        // One item missing its quality empties the whole list and is reported once.
        assertEquals(emptyList<Any>(), videos.parseServers(missingQuality))
        assertEquals(1, reporter.errors.size)
    }
}
