package videoplayer

import android.os.Handler
import android.os.SystemClock

import datetime.DateTimeSource

import eventrecorder.EventRecorder

import iphost.IpHostDetector

import java.util.concurrent.Executor

/**
 * Base of a source that plays a video with a player of type T: it records the measurement's events
 * under wall-clock time, tells the controller, and reports progress every second on the handler.
 */
abstract class VideoPlayerSource<T>(
    private val dateTimeRepository: DateTimeSource,
    private val eventRecorder: EventRecorder,
    private val handler: Handler,
    internal val ipHostDetector: IpHostDetector,
    protected val executor: Executor,
) {
    var controller: VideoPlayerController? = null

    /** The video startPlayback loads; without it the controller gets an error. */
    var videoResource: VideoResource? = null

    /** The id of the video the player was created for. */
    var sourceId: String? = null
        protected set

    /** elapsedRealtime of PLAYER_READY and of the first frame: their gap is the start-up delay. */
    var readyTimeMs = 0L
        protected set
    var firstFrameTimeMs = 0L
        protected set

    /** The video host's IP address, once VideoLoadTask has resolved it. */
    var hostAddress: String? = null
        internal set

    /** Reports the time played since the first frame and runs again a second later. */
    protected val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            controller?.onProgress(SystemClock.elapsedRealtime() - firstFrameTimeMs)
            handler.postDelayed(this, 1000L)
        }
    }

    abstract fun startPlayback()

    abstract fun stopPlayback(isIntentional: Boolean)

    protected fun sendEvent(name: String) {
        eventRecorder.record(name, dateTimeRepository.currentTimeMillis())
    }

    /** Stops the progress reports and hands the recorded events to the controller. */
    protected fun finishMeasurement() {
        handler.removeCallbacks(progressRunnable)
        controller?.onMeasurementFinished(eventRecorder.events)
    }

    /** Stops the progress reports and tells the controller that playback has ended. */
    protected fun finishPlayback() {
        handler.removeCallbacks(progressRunnable)
        controller?.onEnded()
    }
}
