package videoplayer

/**
 * Run on the source's executor when playback starts: resolves the video host's IP address.
 */
class VideoLoadTask(private val source: VideoPlayerSource<*>, private val url: String) : Runnable {
    override fun run() {
        source.hostAddress = source.ipHostDetector.resolve(url)
    }
}
