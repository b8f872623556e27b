/*
 * Runs video tests end to end against a LoopbackServer that serves clips with set metadata, under
 * Robolectric. Tests go through PlayerController, which reads the video URL from shared
 * preferences and makes a runner. Or they go through an AnalyticsSink, whose listener appends each
 * state it reports to states. The player, host and heartbeat run on real threads, so idleUntil
 * sleeps and advances the main looper in step until a condition holds. Events are key-value pairs,
 * some holding lists of key-value pairs, which the helpers unpack by key.
 */
package app.telemetry

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import app.player.PlayerController
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import java.io.File
import java.time.Duration
import loopback.LoopbackServer
import metrics.Metrics.KeyValue
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoTestRunTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LoopbackServer()
    /**
     * A 200,000-byte clip whose metadata the server hands out. The expected result values further
     * down come from this JSON.
     */
    private val clip = server.addVideo("clip", "Loopback clip", ByteArray(200_000), JSONObject(
        """{"buffer_ms":1500,"width":1280,"height":720,"duration_ms":10000,"fps":30,"codec":"avc1.64001f"}"""))
    private val states = mutableListOf<Int>()

    @After
    fun close() = server.close()

    private fun sink(url: String) = AnalyticsSink(app, url).apply {
        listener = object : RunnerListener {
            override fun onStateChanged(state: Int) { states += state }
        }
    }

    /**
     * Stores the URL, or removes the setting when it is null, before the controller reads it.
     */
    private fun controller(url: String?): PlayerController {
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("video_url", url).commit()
        return PlayerController(app)
    }

    /** The player, host and heartbeat use real threads; the looper's clock goes on at most as fast. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 10 s of wall time. Each 5 ms sleep is matched by a 5 ms looper advance,
        // so looper time never runs ahead of real time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
            advance(5)
        }
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Picks the Long POSITION_MS entry out of an event whose value is a list of key-value pairs.
     */
    private fun position(event: KeyValue) = (event.value as List<*>).map { it as KeyValue }.first { it.key == "POSITION_MS" }.value as Long

    private fun names(r: SpeedTestRunner) = r.events.map { it.key }

    @Suppress("UNCHECKED_CAST")
    private fun entries(r: SpeedTestRunner, name: String) =
        (r.events.first { it.key == name }.value as List<KeyValue>).map { it.key to it.value }

    @Test
    fun playedVideoBecomesEventsThenHostInfoAndMetadataAreDelivered() {
        val c = controller(clip)
        c.load()
        val r = c.runner!!
        idleUntil { c.isLoaded() }
        c.show()
        // 200,000 bytes play for 2 s.
        advance(2000)
        idleUntil { r.result != null }

        val bandwidth = entries(r, "BANDWIDTH_ESTIMATE")
        assertEquals(listOf("TOTAL_LOAD_TIME_MS", "TOTAL_BYTES_LOADED", "BITRATE_ESTIMATE", "EVENT_TIME_MS", "POSITION_MS", "DURATION_MS"),
            bandwidth.map { it.first })
        // The second entry, TOTAL_BYTES_LOADED, is the whole clip.
        assertEquals(200_000L, bandwidth[1].second)
        val played = r.events.filter { it.key == "PLAYBACK_STATE_CHANGED" }.map { ((it.value as List<*>)[0] as KeyValue).value }
        assertEquals(listOf(Player.STATE_BUFFERING, Player.STATE_READY, Player.STATE_ENDED), played.take(3))
        // The last state change, the end, comes at 2000 ms, which is the clip's play time.
        assertEquals(2000L, position(r.events.last { it.key == "PLAYBACK_STATE_CHANGED" }))
        // Title and thumbnail come from the host's info for the clip, and the thumbnail sits under
        // the clip URL.
        assertEquals("Loopback clip" to "$clip/thumbnail", r.title to r.thumbnailUrl)
        with(r.result) {
            // Most values echo the clip JSON. The bitrate 160,000 equals 200,000 bytes × 8 over
            // the 10 s duration_ms.
            assertEquals(listOf(1500L, 1280, 720, 160_000L, 10_000L, 30f, "avc1.64001f"),
                listOf(bufferMs, width, height, bitrate, duration, fps, codec))
        }
        // The runner ends in state 3, and the controller no longer runs.
        assertEquals(3, r.state)
        assertFalse(c.running)
    }

    @Test
    fun forwarderUpdatesTheRunnerAndReportsDecodersOfVideoTracksOnly() {
        val s = sink(clip)
        val t = EventTime(SystemClock.elapsedRealtime())
        // Events from track type 1 are dropped, so only the type 2 decoder and format reach the
        // event list.
        s.forwarder.onDecoderInitialized(t, 1, "audio", 5)
        s.forwarder.onDecoderInputFormatChanged(t, 1, Format("mp4a", 128, 0, 0, 0f))
        s.forwarder.onDecoderInitialized(t, 2, "video", 7)
        s.forwarder.onDecoderInputFormatChanged(t, 2, Format("avc1", 900, 640, 360, 25f))
        assertEquals(listOf("DECODER_INITIALIZED", "DECODER_INPUT_FORMAT_CHANGED"), names(s))
        assertEquals(listOf("DECODER_NAME" to "video", "INITIALIZATION_DURATION_MS" to 7L), entries(s, "DECODER_INITIALIZED").take(2))
        assertEquals("CODECS" to "avc1", entries(s, "DECODER_INPUT_FORMAT_CHANGED")[0])

        // Position counts only time spent playing: 1500 ms playing, then 1000 ms paused, gives
        // 1500.
        s.forwarder.onIsPlayingChanged(t, true)
        advance(1500)
        s.forwarder.onIsPlayingChanged(t, false)
        advance(1000)
        assertEquals(1500L, s.currentPosition())
        // A size change updates the sink's width and height.
        s.forwarder.onVideoSizeChanged(t, 640, 360, 0, 1f)
        assertEquals(640 to 360, s.width to s.height)
    }

    @Test
    fun loadingAndWholeTestTimeoutsEndTheirTestsAndStillDeliver() {
        // load_ms=3000 keeps the player loading past both timeouts.
        val neverReady = "$clip?load_ms=3000"
        val loading = sink(neverReady).apply { loadingTimeoutMs = 2000; prepare() }
        val whole = sink(neverReady).apply { timeoutMs = 1000; prepare() }
        advance(1000)
        // The whole-test timeout of 1000 ms ends that test in state 4.
        assertEquals(4, whole.state)
        advance(999)
        assertFalse("TIMEOUT_LOADING_PLAYER" in names(loading))
        // The loading timeout fires at exactly 2000 ms, not one ms earlier, and sets timeout type
        // 1.
        advance(1)
        assertEquals(1, loading.timeoutType)
        advance(20_000)
        assertEquals(listOf("TIMEOUT_GLOBAL_TEST", "TIMEOUT_LOADING_PLAYER"), (names(whole) + names(loading)).filter { it.startsWith("TIMEOUT") })
        // The listeners heard 4 then 1, in timeout order, and both tests still produce a result.
        assertEquals(listOf(4, 1), states)
        idleUntil { loading.result != null && whole.result != null }
    }

    @Test
    fun stallTimerResumesFromTimeLeftAndAFileUrlFetchesNoInfo() {
        val media = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(1000)); deleteOnExit() }
        val s = sink(Uri.fromFile(media).toString()).apply { bufferingTimeoutMs = 5000; prepare() }
        idleUntil { s.loaded }
        s.onPlaybackStateChanged(Player.STATE_BUFFERING)
        advance(3000)
        // Turning ready after 3000 ms of buffering leaves 2000 of the 5000 ms budget, and the next
        // stall starts from that.
        s.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(2000L, s.bufferingTimeoutMs)
        s.onPlaybackStateChanged(Player.STATE_BUFFERING)
        advance(2000)
        // Two more seconds of buffering use up the rest and give timeout type 2.
        assertEquals(2, s.timeoutType)
        assertEquals(listOf(2), states)
        idleUntil { s.result != null }
        assertTrue("TIMEOUT_BUFFERING" in names(s))
        // A file URL gets no info request.
        assertFalse("GETTING_INFORMATION" in names(s))
    }

    @Test
    fun slowInfoTimesOutAndNoUrlFetchesNothingYetBothDeliver() {
        val slow = controller("$clip?info_ms=3000")
        slow.load()
        // Set before show, so the 3000 ms info delay outlasts the 300 ms limit.
        slow.runner!!.infoTimeoutMs = 300
        slow.show()
        val r = slow.runner!!
        idleUntil { r.result != null }
        assertEquals(listOf("GETTING_INFORMATION", "TIMEOUT_GETTING_VIDEO_INFORMATION"), names(r).filter { "INFO" in it })
        // Once the info request times out, the result has no codec.
        assertNull(r.result.codec)

        // With no URL, the runner ends in state 5, records an error detail and asks for no info.
        val empty = controller(null).apply { show() }.runner!!
        idleUntil { empty.result != null }
        assertEquals(5, empty.state)
        assertTrue("VIDEO_ERROR_DETAIL" in names(empty))
        assertFalse("GETTING_INFORMATION" in names(empty))
    }

    @Test
    fun heartbeatRecordsTheRisingPositionAboutOncePerSecondUntilStopped() {
        val c = controller(server.addVideo("long", "Long clip", ByteArray(1_000_000), JSONObject("{\"duration_ms\":10000}")))
        c.show()
        val r = c.runner!!
        val start = System.currentTimeMillis()
        // 2.5 s of wall time should give 2 to 4 heartbeats, each at a later position than the one
        // before.
        idleUntil { System.currentTimeMillis() - start > 2500 }
        val positions = r.events.filter { it.key == "HEARTBEAT" }.map(::position)
        assertTrue("$positions", positions.size in 2..4 && positions.zipWithNext().all { (a, b) -> b > a })
        val beats = positions.size
        // After stop, 1.2 s of waiting and a looper flush add no further heartbeat.
        c.stop()
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(beats, names(r).count { it == "HEARTBEAT" })
    }

    @Test
    fun urlPairNeedsBothParts() {
        // A pair is valid only when host is non-null and url is non-empty.
        assertTrue(UrlPairTest("host", "url").isValid())
        assertFalse(UrlPairTest("host", "").isValid())
        assertFalse(UrlPairTest(null, "url").isValid())
    }
}
