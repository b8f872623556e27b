/*
 * Drives the launcher Activity end to end under Robolectric. Each test stores settings, builds the
 * Activity, takes its SpeedTestFragment and clicks the primary button. It then polls the main
 * looper until a new result id is saved. The tests check the status texts the fragment passed
 * through, the visible result views, the saved database row, the video runner that is replaced
 * between runs, and the faded gauges and toast seen when no server answers. The last test checks a
 * NetworkUiState parcel round trip on its own.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.Parcel
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model.NetworkConnectionType
import app.model.NetworkUiState
import loopback.LoopbackServer
import meteor.test.and.grade.internet.connection.speed.MainActivity
import meteor.test.and.grade.internet.connection.speed.R
import meteor.test.and.grade.internet.connection.speed.database.SpeedTestDatabase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Starts the app from its launcher Activity, presses start and prints what the screen shows at the
 * end (README: `mvn -q test -Dtest=AppStartTest`).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun runTest(serverUrl: String?): Pair<SpeedTestFragment, List<String>> {
        // The setting is committed synchronously before the Activity is built, so it is already
        // stored when setup runs the lifecycle. Putting null removes the key, which the failure
        // test uses to run with no server at all.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("server_url", serverUrl).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is looked up in the content container, so the cast fails if the launcher
        // puts anything else there.
        val fragment = activity.fragmentManager.findFragmentById(android.R.id.content) as SpeedTestFragment
        return fragment to press(fragment)
    }

    /** Presses start and waits until the test's result is saved. */
    private fun press(fragment: SpeedTestFragment): List<String> {
        // The id before the click is the baseline; any change, not a particular value, ends the
        // wait.
        val saved = fragment.savedResultId
        val statuses = mutableListOf<String>()
        // Each text set on the status view from here on is appended in order, giving the tests the
        // phase sequence.
        fragment.statusView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) { statuses += s.toString() }
        })
        fragment.primaryButton.performClick()
        // The speed test runs on real threads, so each turn sleeps briefly and drains the main
        // looper. The loop fails after 20 s, naming the statuses seen so far.
        val deadline = System.currentTimeMillis() + 20_000
        while (fragment.savedResultId == saved) {
            check(System.currentTimeMillis() < deadline) { "no result saved; statuses $statuses" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Two more seconds of looper time let delayed work posted after the save run before the
        // views are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return statuses
    }

    /**
     * Lists the texts a user could see, depth first. A view that is not VISIBLE, or is fully
     * transparent, hides its whole subtree, and newlines are flattened so each text prints on one
     * line.
     */
    private fun screen(view: View): List<String> = when {
        view.visibility != View.VISIBLE || view.alpha == 0f -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { screen(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString().replace('\n', ' '))
        else -> emptyList()
    }

    @Test
    fun launcherRunsASpeedTestAgainstTheServerShowsAndSavesIt() {
        // The server closes as soon as the run returns; the fragment and statuses outlive it.
        val (fragment, statuses) = LoopbackServer().use { runTest(it.url()) }
        screen(fragment.view!!).forEach(::println)

        assertEquals(listOf("Testing ping…", "Testing download…", "Testing upload…", "Speed test results"), statuses)
        val result = fragment.speedTestResult
        assertTrue(result.ping >= 0 && result.downloadSpeed > 0f && result.uploadSpeed > 0f)
        assertEquals(app.getString(R.string.result_mbps, result.downloadSpeed), fragment.downloadResultView.text.toString())
        assertEquals("${result.ping} ms", fragment.pingResultView.text.toString())
        // The three result rows start at the same place, inside the screen's padding.
        val rows = listOf(fragment.resultsPanel, fragment.resultsDetails, fragment.resultsSummary).map {
            IntArray(2).apply(it::getLocationOnScreen)[0]
        }
        assertEquals(List(3) { fragment.view!!.paddingLeft }, rows)
        // Loopback speeds pass the rocket thresholds, so the circles show.
        assertEquals(View.VISIBLE, fragment.resultCircles.visibility)
        assertTrue(fragment.primaryButton.isEnabled)
        assertTrue(fragment.playerController.runner != null)
        // The saved id must point at a row whose download matches the shown result within 0.01.
        SpeedTestDatabase.getInstance(app).readableDatabase
            .rawQuery("SELECT download FROM results WHERE id = ?", arrayOf(fragment.savedResultId.toString())).use {
            assertTrue(it.moveToFirst())
            assertEquals(result.downloadSpeed, it.getFloat(0), 0.01f)
        }
    }

    @Test
    fun theNextSpeedTestLoadsTheVideoTestAfreshOnceItHasEnded() {
        LoopbackServer().use { server ->
            val video = server.addVideo("clip", "Clip", ByteArray(100_000), JSONObject("""{"duration_ms":1000}"""))
            app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("video_url", video).commit()
            val fragment = runTest(server.url()).first
            val first = fragment.playerController.runner!!
            press(fragment)
            // Shown after the second test, the one-second video has played to its end.
            assertEquals(3, first.state)
            press(fragment)
            val third = fragment.playerController.runner!!
            // Once a runner has ended, the next press must build a new runner rather than reuse
            // it, and the new one starts at state 0.
            assertNotSame(first, third)
            assertEquals(0, third.state)
        }
    }

    @Test
    fun withoutAServerTheFailingPhasesFadeAndUploadShowsItsToast() {
        // Opening and closing a server gives a URL nothing listens on, the second failure case
        // beside having no URL.
        val closedUrl = LoopbackServer().use { it.url() }
        for (url in listOf(null, closedUrl)) {
            val (fragment, statuses) = runTest(url)
            // In both cases only the ping status appears before the results title, and all three
            // gauges end fully transparent.
            assertEquals(listOf("Testing ping…", "Speed test results"), statuses)
            assertEquals(0f, fragment.pingGauge.alpha, 0f)
            assertEquals(0f, fragment.downloadGauge.alpha, 0f)
            assertEquals(0f, fragment.uploadGauge.alpha, 0f)
            assertEquals("Upload failed", ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, fragment.resultCircles.visibility)
            assertFalse(fragment.speedTestResult.uploadSpeed > 0f)
        }
    }

    @Test
    fun networkUiStateSurvivesAParcel() {
        val state = NetworkUiState(13, NetworkConnectionType.WIFI, 1, "home", "")
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Reading must start where writing began, so the position is rewound.
        parcel.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        val creator = NetworkUiState::class.java.getField("CREATOR").get(null) as android.os.Parcelable.Creator<NetworkUiState>
        assertEquals(state, creator.createFromParcel(parcel))
    }
}
