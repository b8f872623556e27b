/*
 * Checks the result mappers against hand-built inputs and reads back the maps or JSON they return.
 * Several mappers take an int that picks which kind of input they convert. Booleans come out as 1
 * or 0. Some null fields are still written as keys while others are left out, so key presence is
 * asserted one key at a time. ResultMapper is checked both ways: from a latency test result to
 * statistics, and back to a request.
 */
package app.mapping

import app.latency.LatencyReport
import app.mapper.ReportConverter
import app.measurement.MeasurementInput
import app.result.JobGroup
import app.result.MeasurementResult
import job.JobResult
import latency.LatencyTest
import model.DeviceInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import result.DownloadResult
import result.ReflectionData
import result.ReportData
import result.SpeedResult
import result.UdpResult
import result.UploadResult
import result.VideoTest

class ResultMappersTest {

    /**
     * A job whose endpoint and sort value the test sets. dropped records whether the converter
     * called onEmptyEndpoint on it.
     */
    private class Job(override val clId: String, private val value: Int?) : JobResult(1, 1, "d", "u", "s", 0) {
        var dropped = false
        override fun onEmptyEndpoint() { dropped = true }
        override fun sortValue() = value
    }

    @Test
    fun reportConverterMapsMeasurementAndLatencyReport() {
        // Mode 0 turns a measurement input into a MeasurementResult. The expected value adds the
        // fixed text result and -1 to the input's three values.
        assertEquals(MeasurementResult(7, "result", "ping", 99, -1), ReportConverter(0).convert(MeasurementInput(7, "ping", 99)))

        @Suppress("UNCHECKED_CAST")
        val map = ReportConverter(1).convert(LatencyReport(1, null, listOf(
            LatencyReport.Endpoint("a", "http://a", mean = 5f),
            LatencyReport.Endpoint("b", null, nr = 3)
        ))) as Map<String, Any?>
        // SP_LAT_UNRELIABLE takes the report's first value, 1. Each endpoint's fields follow under
        // its list index, and fields left null, such as b's URL, get no key at all.
        assertEquals(mapOf("SP_LAT_UNRELIABLE" to 1, "SP_HTTP_LAT_0_NAME" to "a", "SP_HTTP_LAT_0_URL" to "http://a",
            "SP_HTTP_LAT_0_MEAN" to 5f, "SP_HTTP_LAT_1_NAME" to "b", "SP_HTTP_LAT_1_NR" to 3), map)
    }

    @Test
    fun reportConverterGroupsJobsByEndpointSortedAndDropsEmptyEndpoints() {
        // An empty clId counts as no endpoint, so the converter must skip this job and call its
        // onEmptyEndpoint.
        val noEndpoint = Job("", 1)
        val jobs = listOf(Job("x", 3), Job("y", 1), Job("x", null), noEndpoint, Job("x", 2))
        @Suppress("UNCHECKED_CAST")
        val groups = (ReportConverter(2).convert(jobs) as List<JobGroup>).associate { it.key to it.jobs.map { job -> job.sortValue() } }
        // Jobs are grouped by clId. Within x they are sorted by sortValue with null first, so 3,
        // null, 2 becomes null, 2, 3.
        assertEquals(mapOf("x" to listOf(null, 2, 3), "y" to listOf(1)), groups)
        assertTrue(noEndpoint.dropped)
    }

    @Test
    fun deviceUploadMapperWritesDeviceJsonAndUploadMap() {
        // Permission flags map as follows: true becomes 0, false becomes -1, and a flag that is
        // not given is left out.
        val json = DeviceUploadMapper(0).apply(DeviceInfo(true, false, true, model = "M",
            readPhoneStatePermission = true, fineLocationPermission = false)) as JSONObject
        assertEquals("M", json.getString("MODEL"))
        // The DeviceInfo gives no manufacturer, so no MANUFACTURER key is written. PHONE_COUNT
        // still comes out as -1.
        assertFalse(json.has("MANUFACTURER"))
        assertEquals(0, json.getInt("PM_READ_PHONE_STATE"))
        assertEquals(-1, json.getInt("PM_ACCESS_FINE_LOCATION"))
        assertFalse(json.has("PM_ACCESS_COARSE_LOCATION"))
        assertEquals(-1, json.getInt("PHONE_COUNT"))
        assertEquals(1, json.getInt("IS_CORE_ENABLED"))
        assertEquals(0, json.getInt("IS_SPEED_CELL_ENABLED"))

        // Mode 1 maps an upload result. SP_UL_TTS is written even though tts is null, while the
        // null events field gets no key.
        @Suppress("UNCHECKED_CAST")
        val map = DeviceUploadMapper(1).apply(UploadResult(speed = 10, time = 5)) as Map<String, Any?>
        assertEquals(10L, map["SP_UL_SPEED"])
        assertEquals(5L, map["SP_UL_TIME"])
        assertTrue(map.containsKey("SP_UL_TTS"))
        assertFalse(map.containsKey("SP_UL_EVENTS"))
    }

    @Test
    fun downloadVideoMapperWritesDownloadAndVideoMaps() {
        @Suppress("UNCHECKED_CAST")
        val download = DownloadVideoMapper(0).apply(DownloadResult(speed = 8, cdn = "c")) as Map<String, Any?>
        assertEquals(8L, download["SP_DL_SPEED"])
        assertEquals("c", download["SP_CDN"])
        assertTrue(download.containsKey("SP_DL_TTS"))
        assertFalse(download.containsKey("SP_DL_TIME"))

        @Suppress("UNCHECKED_CAST")
        val video = DownloadVideoMapper(1).apply(VideoTest.Result(true, false, codec = "avc")) as Map<String, Any?>
        assertEquals(1, video["VT_NETWORK_CHANGED"])
        assertEquals(0, video["VT_QUALITY_CHANGED"])
        assertEquals("avc", video["VT_CODEC"])
        assertTrue(video.containsKey("VT_MIME"))
    }

    @Test
    fun reportMappersWriteReportUdpReflectionAndSpeed() {
        @Suppress("UNCHECKED_CAST")
        val report = ReportMapper(0).apply(ReportData("c", 1, "dc", 2, "14", 34, 5, 6, 7, "h", 8, true,
            exoplayerDashAvailable = false)) as Map<String, Any?>
        assertEquals(1, report["NETWORK_ROAMING"])
        assertEquals(0, report["EXOPLAYER_DASH_AVAILABLE"])
        assertFalse(report.containsKey("EXOPLAYER_HLS_AVAILABLE"))

        @Suppress("UNCHECKED_CAST")
        val udp = ReportMapper(1).apply(UdpResult(2.5, false, 10, 64, 100, null)) as Map<String, Any?>
        // The echo factor 2.5 comes out as the Long 3.
        assertEquals(3L, udp["UDP_ECHO_FACTOR"])
        assertEquals(0, udp["UDP_NETWORK_CHANGED"])
        // A null test name keeps its key, but a null host does not.
        assertTrue(udp.containsKey("UDP_TEST_NAME"))
        assertFalse(udp.containsKey("UDP_HOST"))

        val reflection = ReflectionMapper().apply(ReflectionData(1, 2, null, 3, "14", 34, 5, "c", 6, 7, "h", "r"))
        assertEquals("r", reflection["REFLECTION"])
        // ReflectionMapper keeps DC_VRS_CODE as a key even though dcVersionCode is null.
        assertTrue(reflection.containsKey("DC_VRS_CODE"))
        // SpeedMapper gives this same one-entry map whatever the result.
        assertEquals(mapOf("SPEED" to 0L), SpeedMapper().apply(SpeedResult()))
    }

    @Test
    fun resultMapperComputesLatencyStatisticsAndMapsBack() {
        // Of the five raw results, one is -1 and one is 0. The value 30.0004 shows how rawRtt
        // rounds.
        val input = LatencyTest.Result("srv", "/p", 12, 0.25f, "[20.5,-1,10,0,30.0004]")
        val latency = ResultMapper().apply(input)
        assertEquals("srv", latency.endpoint)
        // The expected numbers match the input. The three values above zero average 60.5004 / 3 ≈
        // 20.167. 10 is the middle of the five sorted values. 0 is the lowest value that is not
        // negative. 3 of 5 values above zero gives a success ratio of 0.6.
        assertEquals(20.166f, latency.avgRtt, 0.001f)
        assertEquals(10.0f, latency.median, 0f)
        assertEquals(0, latency.minRtt)
        assertEquals(30, latency.maxRtt)
        assertEquals(5, latency.measurements)
        // rawRtt writes each value, -1 included, with three decimals.
        assertEquals("[20.500,-1.000,10.000,0.000,30.000]", latency.rawRtt)
        assertEquals(0.6f, latency.successRatio, 0.0001f)

        // toRequest rebuilds the request, and its results are the original input string, not the
        // three-decimal rawRtt.
        val back = ResultMapper().toRequest(latency)
        assertEquals("srv", back.endpoint.name)
        assertEquals("/p", back.endpoint.path)
        assertEquals(12, back.distanceToServer)
        assertEquals(0.25f, back.lossRatio)
        assertEquals(input.results, back.results)
    }

    @Test
    fun resultMapperGivesMinusOneWithoutResults() {
        // With no results, median, minRtt and successRatio all come out as -1 rather than 0.
        val latency = ResultMapper().apply(LatencyTest.Result("srv", null, null, null, "[]"))
        assertEquals(-1.0f, latency.median, 0f)
        assertEquals(-1, latency.minRtt)
        assertEquals(-1.0f, latency.successRatio, 0f)
        assertEquals("[]", latency.rawRtt)
    }
}
