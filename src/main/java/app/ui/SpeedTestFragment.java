/*
 * Builds the speed-test screen, starts a test on a tap and gives other classes fields and helpers
 * to drive its views. onCreateView binds every view, creates the test and player controllers and
 * reads the active network once. startTest refuses a second run, resets the gauges and progress
 * view, then hands the server setting to the controller, whose thread runs the test.
 * progressUpdater reposts itself every 100 ms to show the live speed, and the remaining methods
 * fade, reset or fill single views.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.data.SpeedTestResult;
import app.model.NetworkConnectionType;
import app.model.NetworkUiState;
import app.network.TestPhase;
import app.player.PlayerController;
import meteor.test.and.grade.internet.connection.speed.R;
import meteor.test.and.grade.internet.connection.speed.customviews.Gauge;
import meteor.test.and.grade.internet.connection.speed.customviews.PerformanceView;
import meteor.test.and.grade.internet.connection.speed.customviews.ProgressView;
import meteor.test.and.grade.internet.connection.speed.customviews.ResultView;

/**
 * The speed-test screen. The primary button runs a test against the server of the "server_url"
 * setting; each phase change reaches this screen through TaskRunnable. The secondary button shares
 * the result.
 */
public class SpeedTestFragment extends Fragment {
    /**
     * Created in onCreateView; progressUpdater reads its live speed, so the updater must not run
     * before then.
     */
    public SpeedTestController controller;
    public NetworkUiState networkState;
    /**
     * onTestCompleted and the share button both read its fields, so it has to hold a result before
     * either runs.
     */
    public SpeedTestResult speedTestResult;
    public TestPhase testPhase;
    public PlayerController playerController;
    /**
     * Main-looper handler that carries progressUpdater's reposts; removing its callbacks for the
     * updater stops the loop.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ObjectAnimator progressAnimator;
    public Gauge pingGauge, downloadGauge, uploadGauge;
    public ResultView pingResultView, downloadResultView, uploadResultView;
    public PerformanceView pingPerformanceView, downloadPerformanceView, uploadPerformanceView;
    public ProgressView progressView;
    public int progressColor, resultColor;
    public Button primaryButton, secondaryButton;
    public TextView statusView;
    public View resultsTitle, resultsPanel, resultsDetails, resultsSummary;
    public ViewGroup resultCircles;
    /** The row id of the last saved result, -1 before one is saved. */
    public long savedResultId = -1;
    /**
     * Blocks startTest while true; only setTestRunning changes it back.
     */
    private boolean testRunning;

    /** Shows the live speed in the gauge of the running transfer every 100 ms. */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Any other phase, including null before the first report, shows on the download
            // gauge.
            boolean upload = testPhase == TestPhase.UL_PREPARING || testPhase == TestPhase.UL_STARTED;
            (upload ? uploadGauge : downloadGauge).setValue(controller.getConnectionInfo().getLiveSpeed());
            // Each run posts one more run, so calling run() twice would start two loops.
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_speed_test, container, false);
        statusView = view.findViewById(R.id.status);
        pingGauge = view.findViewById(R.id.pingGauge);
        downloadGauge = view.findViewById(R.id.downloadGauge);
        uploadGauge = view.findViewById(R.id.uploadGauge);
        progressView = view.findViewById(R.id.progress);
        pingResultView = view.findViewById(R.id.pingResult);
        downloadResultView = view.findViewById(R.id.downloadResult);
        uploadResultView = view.findViewById(R.id.uploadResult);
        pingPerformanceView = view.findViewById(R.id.pingPerformance);
        downloadPerformanceView = view.findViewById(R.id.downloadPerformance);
        uploadPerformanceView = view.findViewById(R.id.uploadPerformance);
        resultsTitle = view.findViewById(R.id.resultsTitle);
        resultsPanel = view.findViewById(R.id.resultsPanel);
        resultsDetails = view.findViewById(R.id.resultsDetails);
        resultsSummary = view.findViewById(R.id.resultsSummary);
        resultCircles = view.findViewById(R.id.resultCircles);
        primaryButton = view.findViewById(R.id.primaryButton);
        secondaryButton = view.findViewById(R.id.secondaryButton);
        progressColor = getResources().getColor(R.color.progress, null);
        resultColor = getResources().getColor(R.color.result, null);
        controller = new SpeedTestController(this);
        playerController = new PlayerController(getActivity());
        // Read once per view creation.
        networkState = readNetworkState();
        primaryButton.setOnClickListener(v -> startTest());
        // Sends shareText as plain text through a system chooser with no title.
        secondaryButton.setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, speedTestResult.shareText), null)));
        // Stays disabled until setControlsEnabled(true).
        secondaryButton.setEnabled(false);
        return view;
    }

    /** The state of the active network, or null without one. */
    @SuppressWarnings("deprecation")
    private NetworkUiState readNetworkState() {
        // getActiveNetworkInfo gives null with no active network, which becomes a null state.
        NetworkInfo info = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) {
            return null;
        }
        // Every non-Wi-Fi type is labelled CELLULAR, whatever its actual type.
        boolean wifi = info.getType() == ConnectivityManager.TYPE_WIFI;
        String name = info.getExtraInfo() == null ? "" : info.getExtraInfo();
        // The extra info goes to the fourth argument on Wi-Fi and the fifth otherwise; the other
        // one is always empty.
        return new NetworkUiState(info.getSubtype(), wifi ? NetworkConnectionType.WIFI : NetworkConnectionType.CELLULAR,
                info.getType(), wifi ? name : "", wifi ? "" : name);
    }

    private void startTest() {
        // A tap during a test does nothing, so whatever ends the test has to call
        // setTestRunning(false) or no new test can start.
        if (testRunning) {
            return;
        }
        setTestRunning(true);
        // Both buttons stay disabled during the run, sharing included.
        setControlsEnabled(false);
        resultCircles.setVisibility(View.GONE);
        // Views faded by an earlier run become fully opaque again.
        for (View view : new View[] {pingGauge, downloadGauge, uploadGauge, progressView}) {
            view.setAlpha(1f);
        }
        progressView.setVisibility(View.VISIBLE);
        // Starts indeterminate, as the ping phase measures no progress.
        progressView.setIndeterminate(true);
        pingGauge.activate();
        showStatus(getString(R.string.testing_ping));
        // With no server_url set, null is passed and the controller reports ping, download and
        // upload as failed phases before completing.
        controller.start(getActivity(), getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE).getString("server_url", null));
    }

    public void showStatus(String status) {
        statusView.setText(status);
    }

    public void fadeTo(View view, float alpha) {
        // A 300 ms fade that starts at once.
        animateAlpha(view, alpha, 300, 0);
    }

    public void animateAlpha(View view, float alpha, int durationMs, int delayMs) {
        view.animate().alpha(alpha).setDuration(durationMs).setStartDelay(delayMs).start();
    }

    public void revealResult(View view, int delayMs) {
        // The same 300 ms fade to fully opaque, after delayMs; delays of 0, 150 and 300 stagger
        // three views.
        animateAlpha(view, 1f, 300, delayMs);
    }

    public void prepareDownloadPhase() {
        // Resets the gauge so the live speed climbs from zero.
        downloadGauge.setValue(0f);
    }

    public void prepareUploadPhase() {
        uploadGauge.setValue(0f);
    }

    public void prepareUploadViews() {
        // Clears upload texts left from an earlier run.
        uploadResultView.setText("");
        uploadPerformanceView.setText("");
    }

    public void startProgressAnimation(long durationMs) {
        // Animates progress from 0 to 100 over durationMs; for a 3000 ms phase each percent takes
        // 30 ms.
        progressAnimator = ObjectAnimator.ofInt(progressView, "progress", 0, 100).setDuration(durationMs);
        progressAnimator.start();
    }

    /** Shows the measured values in the result views. */
    public void onTestCompleted() {
        // Ping stays -1 when no ping succeeded, since ConnectionInfo starts there and the result
        // copies it.
        pingResultView.setText(getString(R.string.result_ms, speedTestResult.ping));
        downloadResultView.setText(getString(R.string.result_mbps, speedTestResult.downloadSpeed));
        uploadResultView.setText(getString(R.string.result_mbps, speedTestResult.uploadSpeed));
    }

    public void setControlsEnabled(boolean enabled) {
        // Both buttons change together; sharing then needs speedTestResult to be set.
        primaryButton.setEnabled(enabled);
        secondaryButton.setEnabled(enabled);
    }

    public void setTestRunning(boolean running) {
        // The only way to clear the flag that blocks startTest.
        testRunning = running;
    }
}
