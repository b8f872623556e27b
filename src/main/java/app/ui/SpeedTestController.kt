package app.ui

import android.app.Activity
import app.network.ConnectionInfo
import app.network.TestPhase
import app.task.TaskRunnable
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs ping, download and upload against the server on its own thread and hands each phase change
 * to the screen on the UI thread. A phase that fails is reported with its error set.
 */
class SpeedTestController(@JvmField val fragment: SpeedTestFragment) {
    @Volatile
    var connectionInfo = ConnectionInfo()
        private set

    fun start(activity: Activity, serverUrl: String?) {
        TestPhase.values().forEach { it.error = false }
        val info = ConnectionInfo()
        connectionInfo = info
        Thread({ run(activity, info, serverUrl) }, "SpeedTest").start()
    }

    private fun run(activity: Activity, info: ConnectionInfo, serverUrl: String?) {
        val pinged = serverUrl != null && measure { info.ping = ping(serverUrl) }
        report(activity, info, TestPhase.PING_RUNNING, !pinged)
        val download = open(serverUrl, "/download?bytes=$TRANSFER_BYTES", false)
        report(activity, info, TestPhase.DL_PREPARING, download == null)
        if (download != null) {
            report(activity, info, TestPhase.DL_STARTED, false)
            val done = measure {
                download.inputStream.use { input ->
                    info.downloadSpeed = transfer(info, info.downloadDuration) { input.read(it) }
                }
            }
            report(activity, info, TestPhase.DL_RUNNING, !done)
        }
        val upload = open(serverUrl, "/upload", true)
        report(activity, info, TestPhase.UL_PREPARING, upload == null)
        if (upload != null) {
            report(activity, info, TestPhase.UL_STARTED, false)
            val done = measure {
                upload.outputStream.use { out ->
                    info.uploadSpeed = transfer(info, info.uploadDuration) { out.write(it); it.size }
                }
                upload.responseCode
            }
            if (!done) report(activity, info, TestPhase.UL_STARTED, true)
        }
        info.liveSpeed = 0f
        report(activity, info, TestPhase.JUST_COMPLETED, false)
    }

    private fun report(activity: Activity, info: ConnectionInfo, phase: TestPhase, error: Boolean) {
        phase.error = error
        activity.runOnUiThread(TaskRunnable(this, info, activity, phase))
    }

    /** Runs a step; false when it failed on the network. */
    private fun measure(step: () -> Unit): Boolean = try {
        step()
        true
    } catch (e: IOException) {
        false
    }

    /** The mean time of [PING_COUNT] small requests, in ms. */
    private fun ping(serverUrl: String): Int {
        var total = 0L
        repeat(PING_COUNT) {
            val start = System.nanoTime()
            (URL("$serverUrl/ping").openConnection() as HttpURLConnection).run {
                inputStream.use { it.readBytes() }
                disconnect()
            }
            total += System.nanoTime() - start
        }
        return (total / PING_COUNT / 1_000_000).toInt()
    }

    /** A connection to the server with its socket open, or null with no server set or none reachable. */
    private fun open(serverUrl: String?, path: String, upload: Boolean): HttpURLConnection? = if (serverUrl == null) null else try {
        (URL(serverUrl + path).openConnection() as HttpURLConnection).apply {
            if (upload) {
                requestMethod = "POST"
                doOutput = true
                setChunkedStreamingMode(BUFFER_BYTES)
            }
            connect()
        }
    } catch (e: IOException) {
        null
    }

    /**
     * Moves buffers through [step] (which gives the bytes moved, or -1 at the end) until the end, the
     * phase's byte budget or its duration, keeping the live speed; gives the speed in Mbps.
     */
    private fun transfer(info: ConnectionInfo, durationMs: Long, step: (ByteArray) -> Int): Float {
        val buffer = ByteArray(BUFFER_BYTES)
        val start = System.nanoTime()
        var bytes = 0L
        while (bytes < TRANSFER_BYTES) {
            val moved = step(buffer)
            if (moved < 0) break
            bytes += moved
            val ms = (System.nanoTime() - start) / 1_000_000f
            info.liveSpeed = bytes * 8 / 1000f / ms.coerceAtLeast(1f)
            if (ms >= durationMs) break
        }
        return bytes * 8 / 1000f / ((System.nanoTime() - start) / 1_000_000f).coerceAtLeast(1f)
    }

    companion object {
        const val PING_COUNT = 5
        const val BUFFER_BYTES = 64 * 1024
        const val TRANSFER_BYTES = 32L * 1024 * 1024
    }
}
