/*
 * Drives a TransportRuntime obtained from CrossTaskDelayExecutionChecker, built from five
 * providers, and an ExoPlayer media event dispatcher, under Robolectric. The scheduler's executor
 * runs each task at once on the calling thread. So send has finished, callback included, before
 * the helper reads the outcome. The event store and upload scheduler are fields that the tests
 * inspect afterwards to see what was stored and which backend an upload was asked for.
 */
package app.task

import android.os.Handler
import android.os.Looper
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.raltatia.sdk.domain.task.CrossTaskDelayExecutionChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.Provider

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val store = EventStore()
    private val uploads = WorkScheduler()
    private val registry = BackendRegistry()
    /**
     * The same store is passed to the scheduler twice, and the executor lambda runs each task
     * inline.
     */
    private val runtime = CrossTaskDelayExecutionChecker(
        provide(object : Clock {}), provide(object : Clock {}),
        provide(DefaultScheduler({ it.run() }, registry, uploads, store, store)),
        provide(object : Uploader {}), provide(object : WorkInitializer {})
    ).get() as TransportRuntime

    /**
     * Wraps a fixed value so it can be handed over where a Provider is wanted. get returns the
     * same object on every call.
     */
    private fun provide(value: Any) = object : Provider<Any> {
        override fun get() = value
    }

    /** What the callback heard, once: null is success. */
    private fun send(backend: String): Exception? {
        val outcomes = mutableListOf<Exception?>()
        runtime.send(TransportContext(backend), EventInternal("ping", emptyMap())) { outcomes.add(it) }
        // The callback must fire exactly once per send, whether the send succeeds or fails.
        assertEquals(1, outcomes.size)
        return outcomes[0]
    }

    @Test
    fun kind0SchedulesAnEventDecoratedByItsBackendAndAsksForAnUpload() {
        // The cct backend decorates each event by adding one metadata entry, and the stored event
        // must carry it.
        registry.register("cct") { EventInternal(it.payload, it.metadata + ("decorated" to "yes")) }
        assertNull(send("cct"))
        assertEquals(listOf(mapOf("decorated" to "yes")), store.events.map { it.metadata })
        // After the event is stored, an upload is requested for its backend, cct.
        assertEquals(listOf("cct"), uploads.requested.map { it.backendName })
    }

    @Test
    fun kind0HandsAnUnregisteredOrFailingBackendToTheCallback() {
        val unregistered = send("none")
        assertTrue(unregistered is IllegalArgumentException)
        // An unknown backend name reaches the callback as an IllegalArgumentException with this
        // exact message.
        assertEquals("Transport backend 'none' is not registered", unregistered!!.message)

        val failure = IllegalStateException("backend down")
        registry.register("broken", TransportBackend { throw failure })
        // A backend that throws while decorating hands that very exception to the callback, and
        // nothing is stored or scheduled.
        assertSame(failure, send("broken"))
        assertTrue(store.events.isEmpty() && uploads.requested.isEmpty())
    }

    @Test
    fun kind1TellsEachListenerOfDiscardedUpstreamDataWithTheWindowIndex() {
        val period = MediaSource.MediaPeriodId("period")
        val data = MediaLoadData()
        val heard = mutableListOf<Triple<Int, MediaSource.MediaPeriodId?, MediaLoadData?>>()
        // Dispatcher for window 3 and the given period. Each listener is called through its own
        // handler on the main looper.
        val dispatcher = MediaSourceEventListener.EventDispatcher(3, period)
        repeat(2) {
            dispatcher.addEventListener(Handler(Looper.getMainLooper()), object : MediaSourceEventListener {
                override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData?) {
                    heard += Triple(windowIndex, mediaPeriodId, mediaLoadData)
                }
            })
        }
        dispatcher.upstreamDiscarded(data)
        // Listeners are reached by posting to their handlers, so nothing is heard until the main
        // looper runs.
        assertTrue(heard.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // Both listeners then hear window 3, the dispatcher's period and the same load data.
        assertEquals(List(2) { Triple(3, period, data) }, heard)
    }
}
