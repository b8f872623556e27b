/*
 * Tests SnapshotMapper by passing records through JSON text and back. A TelemetrySnapshot is built
 * by reflection with a distinct value in every parameter, nested types included. JUnit 4 makes a
 * new instance for each test, so seed restarts at zero and full is rebuilt the same way each time.
 */
package telemetry

import model.TelemetrySnapshot
import model.TracerouteReport
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SnapshotMapperTest {

    private var seed = 0

    /** Builds [type] through its constructor with a distinct value in every parameter, sections included. */
    private fun <T> filled(type: Class<T>): T {
        // Kotlin's constructor for default arguments is synthetic and adds mask and marker
        // parameters; leaving it out keeps maxBy on the declared constructor with the most
        // parameters.
        val ctor = type.constructors.filter { !it.isSynthetic }.maxBy { it.parameterCount }
        return type.cast(ctor.newInstance(*ctor.parameterTypes.map { value(it) }.toTypedArray()))
    }

    /**
     * Each branch bumps seed first, so for calls in this order the values are Int 1, Long
     * 20,000,000,000, Double 3.25, Boolean true (4 is even) and String s5. The Long lies outside
     * Int range.
     */
    private fun value(type: Class<*>): Any = when (type) {
        Int::class.javaObjectType, Int::class.javaPrimitiveType -> ++seed
        Long::class.javaObjectType, Long::class.javaPrimitiveType -> ++seed * 10_000_000_000L
        Double::class.javaObjectType -> ++seed + 0.25
        Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> ++seed % 2 == 0
        String::class.java -> "s${++seed}"
        else -> filled(type)
    }

    private val full = filled(TelemetrySnapshot::class.java)

    @Test
    fun snapshotWithEverySectionSurvivesEncodeThenDecode() {
        val mapper = SnapshotMapper(0)
        val text = (mapper.apply(full) as JSONObject).toString()
        assertEquals(full, mapper.decode(JSONObject(text)))
    }

    @Test
    fun brokenSectionComesBackNullAloneButMissingAudioModeFails() {
        val mapper = SnapshotMapper(0)
        val json = mapper.encode(full)
        json.put("SERVICE_STATE", JSONObject(full.serviceState!!.toJson()).apply { remove("is_manual") }.toString())
        json.put("SCREEN_STATUS", """{"is_screen_on":"maybe"}""")
        json.remove("DATA_USAGE")
        // Three broken or missing sections each come back null, while every other section decodes
        // unchanged.
        assertEquals(full.copy(serviceState = null, screenStatus = null, dataUsage = null), mapper.decode(json))

        json.remove("AUDIO_MODE")
        assertThrows(JSONException::class.java) { mapper.decode(json) }
    }

    @Test
    fun tracerouteSurvivesEncodeThenDecodeAndNeedsArrayText() {
        val mapper = SnapshotMapper(1)
        val report = TracerouteReport(1, 2, "d", "u", "s", 3, JSONArray("""[{"hop":1,"ip":"10.0.0.1","ms":4.5}]"""),
            JSONArray("""["start","end"]"""), "example.net", "10.0.0.9")
        val json = JSONObject((mapper.apply(report) as JSONObject).toString())
        val back = mapper.decode(json) as TracerouteReport
        // JSONArray does not compare by content, so the arrays are checked as text and then copied
        // in, leaving the data-class comparison to the other fields.
        assertEquals(report.traceroute.toString(), back.traceroute.toString())
        assertEquals(report.trEvents.toString(), back.trEvents.toString())
        assertEquals(report.copy(traceroute = back.traceroute, trEvents = back.trEvents), back)

        json.put("TR_EVENTS", "start")
        assertThrows(JSONException::class.java) { mapper.decode(json) }
    }
}
