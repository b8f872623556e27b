/*
 * Plays media through ExoPlayerVideoPlayerSource and records, in order, each callback it gives a
 * test controller and each event name it puts in the EventRecorder. A source gets a same-thread
 * executor and a main-looper handler, then createPlayer and startPlayback are called. Loading runs
 * on the player's own thread, so tests poll the main looper until the expected last callback
 * arrives. The cases cover a full hosted playback, a missing file, both kinds of stop, and
 * starting with no player or no resource.
 */
package com.raltatia.sdk.data.video

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.PlaybackException
import com.raltatia.sdk.common.measurements.videotest.customexoplayer.ExoPlayerVersionChecker
import datetime.DateTimeSource
import eventrecorder.EventRecorder
import iphost.IpHostDetector
import java.io.File
import java.time.Duration
import loopback.LoopbackServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videolistener.PlayerVideoEventListenerFactory
import videoplayer.VideoPlayerController
import videoplayer.VideoResource

@RunWith(RobolectricTestRunner::class)
class ExoPlayerVideoPlayerSourceTest {

    /**
     * Shared by every source a test builds.
     */
    private val recorder = EventRecorder()
    private val calls = mutableListOf<String>()
    private var error: Exception? = null

    private val controller = object : VideoPlayerController {
        override fun onIdle() { calls += "idle" }
        override fun onBuffering() { calls += "buffering" }
        override fun onReady() { calls += "ready" }
        override fun onPlaybackStarted() { calls += "started" }
        override fun onMeasurementFinished(events: List<EventRecorder.Event>) { calls += "measured ${events.size}" }
        override fun onStopped() { calls += "stopped" }
        override fun onEnded() { calls += "ended" }
        override fun onProgress(playedMs: Long) { calls += "progress $playedMs" }
        override fun onError(error: Exception) { calls += "error"; this@ExoPlayerVideoPlayerSourceTest.error = error }
    }

    /**
     * The executor lambda runs each task at once on the calling thread.
     */
    private fun source() = ExoPlayerVideoPlayerSource(
        RuntimeEnvironment.getApplication(), DateTimeSource(), recorder, Handler(Looper.getMainLooper()),
        IpHostDetector(), { it.run() }, PlayerVideoEventListenerFactory(), ExoPlayerVersionChecker()
    ).also { it.controller = controller }

    private fun play(file: File) = play(Uri.fromFile(file).toString())

    private fun play(url: String): ExoPlayerVideoPlayerSource {
        val resource = VideoResource("v1", url)
        return source().apply {
            createPlayer(resource)
            startPlayback()
        }
    }

    /** Runs the main looper, its clock going on, until the player has told the controller [last] (it loads on its own thread). */
    private fun idleUntil(last: String) {
        val deadline = System.currentTimeMillis() + 5000
        // Each turn sleeps 5 ms of wall time and advances the looper clock 5 ms. The loop fails
        // after 5 s, naming the calls so far.
        while (last !in calls) {
            check(System.currentTimeMillis() < deadline) { "no $last in $calls" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        }
    }

    private fun recorded() = recorder.events.map { it.name }

    @Test
    fun fullPlaybackReportsStatesAndProgressEachSecondAndRecordsStartUpEventsThenEnds() {
        // A hosted video of 250,000 bytes plays for 2.5 s.
        val source = LoopbackServer().use {
            // Progress is reported at 1000 and 2000 ms only; the end at 2500 ms arrives as ended,
            // not as progress.
            play(it.addVideo("v1", "Clip", ByteArray(250_000), JSONObject("""{"duration_ms":2500}"""))).also { idleUntil("ended") }
        }

        assertEquals(listOf("started", "buffering", "ready", "measured 3", "progress 1000", "progress 2000", "ended"), calls)
        assertEquals(listOf("PLAYER_READY", "VIDEO_STARTED", "FIRST_FRAME"), recorded())
        assertEquals("v1", source.sourceId)
    }

    @Test
    fun missingMediaReportsAnErrorAndNoEnd() {
        play(File("/no/such/video.mp4"))

        idleUntil("idle")
        assertEquals(listOf("started", "buffering", "error", "idle"), calls)
        // The kept error is the player's own PlaybackException, carrying the file-not-found code.
        assertEquals(PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND, (error as PlaybackException).errorCode)
        assertEquals(listOf("PLAYER_READY"), recorded())
    }

    @Test
    fun stopsRecordTheirOutcomeAndStartingWithoutAPlayerThrows() {
        val media = File.createTempFile("video", ".mp4").apply { writeBytes(ByteArray(1000)); deleteOnExit() }
        // A fresh source with no player cannot start.
        assertThrows(IllegalStateException::class.java) { source().startPlayback() }

        val stopped = play(media)
        // An intentional stop records an interrupt event and reports stopped, then the measurement
        // with two events. It also leaves the source unable to start again.
        stopped.stopPlayback(true)
        assertEquals(listOf("PLAYER_READY", "INTENTIONAL_INTERRUPT"), recorded())
        assertEquals(listOf("started", "stopped", "measured 2"), calls)
        assertThrows(IllegalStateException::class.java) { stopped.startPlayback() }

        calls.clear()
        // A non-intentional stop reports ended instead. The sleep gives the load thread time to
        // post, so the check that nothing follows is meaningful.
        play(media).stopPlayback(false)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        // A released player reports nothing more, even when its load finishes later.
        assertEquals(listOf("started", "ended"), calls)
    }

    @Test
    fun startWithoutAResourceReportsAnErrorButStillPlays() {
        val media = File.createTempFile("video", ".mp4").apply { writeBytes(ByteArray(1000)); deleteOnExit() }
        // Clearing videoResource after createPlayer makes startPlayback report an error first, yet
        // playback still runs to its end.
        source().apply { createPlayer(VideoResource("v2", Uri.fromFile(media).toString())); videoResource = null; startPlayback() }

        idleUntil("ended")
        assertEquals(listOf("error", "started", "buffering", "ready", "measured 3", "ended"), calls)
        assertEquals("Video resource is null", error?.message)
    }
}
