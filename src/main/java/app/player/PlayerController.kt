package app.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.telemetry.AnalyticsSink
import app.telemetry.HeartbeatRunnable
import app.telemetry.LoadListener
import app.telemetry.RunnerListener

/**
 * The app's video test for the "video_url" setting: load() prepares the test and its player, show()
 * plays it with a heartbeat every second while running, stop() ends both.
 */
class PlayerController(private val context: Context) : RunnerListener {
    /** Told when the video is first ready. */
    @JvmField
    var loadListener: LoadListener = object : LoadListener {}

    /** Set by show() until the test ends or stop(); the heartbeat runs while it is set. */
    @Volatile
    @JvmField
    var running = false

    var runner: AnalyticsSink? = null
        private set

    private val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == HEARTBEAT) runner?.heartbeat()
        true
    }

    /** Loaded and not yet ended: an ended test is loaded afresh. */
    fun isLoaded(): Boolean = runner?.let { it.loaded && it.state == 0 } == true

    fun load() {
        stop()
        val url = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("video_url", null)
        runner = AnalyticsSink(context, url.orEmpty()).also {
            it.listener = this
            it.prepare()
        }
    }

    fun show() {
        if (runner == null) load()
        val test = runner!!
        test.play()
        if (!running && test.state == 0) {
            running = true
            Thread(HeartbeatRunnable(this), "Heartbeat").start()
        }
    }

    fun stop() {
        running = false
        runner?.run {
            finish()
            player?.stop()
        }
        runner = null
    }

    /** Runs a command on the main thread; [HEARTBEAT] is the only one. */
    fun sendCommand(what: Int, obj: Any?) {
        handler.obtainMessage(what, obj).sendToTarget()
    }

    override fun onLoaded() = loadListener.onLoaded()

    override fun onStateChanged(state: Int) {
        running = false
    }

    companion object {
        const val HEARTBEAT = 4
    }
}
