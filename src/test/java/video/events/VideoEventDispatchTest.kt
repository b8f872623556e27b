/*
 * Checks that ExoPlayer's VideoRendererEventListener.EventDispatcher and the app's BandwidthEvents
 * post each event to the given handler instead of calling listeners at once. Every callback
 * appends a line to one shared list, which shows both that nothing arrives before the main looper
 * runs and the order in which events are delivered.
 */
package video.events

import android.os.Handler
import android.os.Looper
import app.telemetry.BandwidthEvents
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.video.VideoRendererEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoEventDispatchTest {

    @Test
    fun eachDispatchRunnableHandsItsEventToTheListenerOnTheHandler() {
        val calls = mutableListOf<String>()
        val counters = DecoderCounters()
        val listener = object : VideoRendererEventListener {
            override fun onVideoEnabled(counters: DecoderCounters) { calls += "enabled" }
            override fun onDroppedFrames(count: Int, elapsedMs: Long) { calls += "dropped $count in $elapsedMs" }
            override fun onVideoFrameProcessingOffset(totalProcessingOffsetUs: Long, frameCount: Int) {
                calls += "offset $totalProcessingOffsetUs over $frameCount"
            }
            override fun onRenderedFirstFrame(output: Any?, renderTimeMs: Long) { calls += "first frame on $output" }
            override fun onVideoDisabled(counters: DecoderCounters) { calls += "disabled" }
        }
        val handler = Handler(Looper.getMainLooper())
        val bandwidth = BandwidthEvents().apply {
            addListener(handler, BandwidthMeter.EventListener { ms, bytes, bitrate -> calls += "sample $ms $bytes $bitrate" })
        }

        VideoRendererEventListener.EventDispatcher(handler, listener).apply {
            enabled(counters)
            renderedFirstFrame("surface")
            reportVideoFrameProcessingOffset(50_000L, 25)
            droppedFrames(3, 400L)
            disabled(counters)
        }
        // 2,000 bytes in 100 ms give 160,000 bits per second, the bitrate passed here.
        bandwidth.bandwidthSample(100, 2_000L, 160_000L)
        // Posted runnables wait on Robolectric's main looper until it is idled, so no listener has
        // run yet.
        assertEquals(emptyList<String>(), calls)

        // Idling runs the queued tasks in posting order, so the dispatcher events come before the
        // bandwidth sample, as they were sent.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("enabled", "first frame on surface", "offset 50000 over 25", "dropped 3 in 400", "disabled",
            "sample 100 2000 160000"), calls)
    }
}
