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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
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
        override fun onError(error: Exception) { calls += "error"; this@ExoPlayerVideoPlayerSourceTest.error = error }
    }

    private fun source() = ExoPlayerVideoPlayerSource(
        RuntimeEnvironment.getApplication(), DateTimeSource(), recorder, Handler(Looper.getMainLooper()),
        IpHostDetector(), { it.run() }, PlayerVideoEventListenerFactory(), ExoPlayerVersionChecker()
    ).also { it.controller = controller }

    private fun play(file: File): ExoPlayerVideoPlayerSource {
        val resource = VideoResource("v1", Uri.fromFile(file).toString())
        return source().apply {
            createPlayer(resource)
            startPlayback()
        }
    }

    /** Runs the main looper until the player has told the controller [last] (it loads on its own thread). */
    private fun idleUntil(last: String) {
        val deadline = System.currentTimeMillis() + 5000
        while (last !in calls) {
            check(System.currentTimeMillis() < deadline) { "no $last in $calls" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun recorded() = recorder.events.map { it.name }

    @Test
    fun fullPlaybackReportsStatesAndRecordsStartUpEventsThenEnds() {
        val media = File.createTempFile("video", ".mp4").apply { writeBytes(ByteArray(200_000)); deleteOnExit() }
        val source = play(media)

        idleUntil("ended")
        assertEquals(listOf("started", "buffering", "ready", "measured 3", "ended"), calls)
        assertEquals(listOf("PLAYER_READY", "VIDEO_STARTED", "FIRST_FRAME"), recorded())
        assertEquals("v1", source.sourceId)
        assertTrue(source.firstFrameTimeMs >= source.readyTimeMs)
    }

    @Test
    fun missingMediaReportsAnErrorAndNoEnd() {
        play(File("/no/such/video.mp4"))

        idleUntil("idle")
        assertEquals(listOf("started", "buffering", "error", "idle"), calls)
        assertEquals(PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND, (error as PlaybackException).errorCode)
        assertEquals(listOf("PLAYER_READY"), recorded())
    }

    @Test
    fun stopsRecordTheirOutcomeAndStartingWithoutAPlayerThrows() {
        val media = File.createTempFile("video", ".mp4").apply { writeBytes(ByteArray(1000)); deleteOnExit() }
        assertThrows(IllegalStateException::class.java) { source().startPlayback() }

        val stopped = play(media)
        stopped.stopPlayback(true)
        assertEquals(listOf("PLAYER_READY", "INTENTIONAL_INTERRUPT"), recorded())
        assertEquals(listOf("started", "stopped", "measured 2"), calls)
        assertThrows(IllegalStateException::class.java) { stopped.startPlayback() }

        calls.clear()
        play(media).stopPlayback(false)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        // A released player reports nothing more, even when its load finishes later.
        assertEquals(listOf("started", "ended"), calls)
    }

    @Test
    fun startWithoutAResourceReportsAnErrorButStillPlays() {
        val media = File.createTempFile("video", ".mp4").apply { writeBytes(ByteArray(1000)); deleteOnExit() }
        source().apply { createPlayer(VideoResource("v2", Uri.fromFile(media).toString())); videoResource = null; startPlayback() }

        idleUntil("ended")
        assertEquals(listOf("error", "started", "buffering", "ready", "measured 3", "ended"), calls)
        assertEquals("Video resource is null", error?.message)
    }
}
