package videoinfo

/** Hears a video test's progress every heartbeat; does nothing unless overridden. */
interface ProgressListener {
    fun onProgress(positionMs: Long, durationMs: Long) {}
}
