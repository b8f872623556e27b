package videoplayer

import eventrecorder.EventRecorder

/**
 * What a video player source tells its controller; every callback does nothing unless overridden.
 */
interface VideoPlayerController {
    fun onIdle() {}
    fun onBuffering() {}
    fun onReady() {}
    fun onPlaybackStarted() {}

    /** The time played since the first frame, every second. */
    fun onProgress(playedMs: Long) {}

    /** The events recorded so far, once the first frame is shown or the source is stopped on purpose. */
    fun onMeasurementFinished(events: List<EventRecorder.Event>) {}
    fun onStopped() {}
    fun onEnded() {}
    fun onError(error: Exception) {}
}
