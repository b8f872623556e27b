/*
 * Runs one of three deferred jobs, picked by the constructor used and recorded in kind, with the
 * four constructor arguments kept in first through fourth. Kind 0 hands a transport event to its
 * backend through the scheduler's guard and reports the outcome to a callback, and kind 1 forwards
 * an upstream-discarded media event to a listener. Kind 2 drives the speed test screen for one
 * test phase. That phase job first stores a rebuilt result and the phase on the fragment, then
 * switches gauges, progress and status views for the phase, and on completion reveals the results
 * and saves them on a background executor.
 */
package app.task;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.util.Objects;

import app.network.ConnectionInfo;
import app.network.TestPhase;

import meteor.test.and.grade.internet.connection.speed.Application;
import meteor.test.and.grade.internet.connection.speed.R;
import meteor.test.and.grade.internet.connection.speed.customviews.Circle;
import meteor.test.and.grade.internet.connection.speed.database.SpeedTestDatabase;

import app.ui.ProgressUpdaterStarter;
import app.ui.SpeedTestFragment;
import app.ui.SpeedTestListener;
import app.ui.SpeedTestController;

import app.data.SpeedTestResult;
import app.player.PlayerController;
import app.result.Performance;
import app.result.ResultValidator;
import app.save.SaveResultTask;

import app.util.Analytics;
import app.util.ColorTheme;
import app.util.ShareTextBuilder;
import app.util.SpeedTestUtils;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(): 0 for the scheduler constructor, 1 for the media listener
     * constructor and 2 for the speed test constructor, which the default label handles.
     */
    public final int kind;
    /**
     * Typed as Object so one class can hold each job's arguments; run() casts them back in
     * constructor order, so the order set here must match the casts there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        this.kind = 1;
        this.first = eventDispatcher;
        this.second = mediaSourceEventListener;
        this.third = mediaPeriodId;
        this.fourth = mediaLoadData;
    }

    /**
     * Kind 0: all four arguments are used, and the callback is called on every path through run(),
     * so it must not be null.
     */
    public TaskRunnable(DefaultScheduler defaultScheduler, TransportContext transportContext, TransportScheduleCallback resultCallback, EventInternal eventInternal) {
        this.kind = 0;
        this.first = defaultScheduler;
        this.second = transportContext;
        this.third = resultCallback;
        this.fourth = eventInternal;
    }

    /**
     * Kind 2: the controller supplies the fragment, connectionInfo seeds a new result, and the
     * activity is used only to build the share text.
     */
    public TaskRunnable(SpeedTestController speedTestController, ConnectionInfo connectionInfo, Activity activity, TestPhase testPhase) {
        this.kind = 2;
        this.first = speedTestController;
        this.second = connectionInfo;
        this.third = activity;
        this.fourth = testPhase;
    }

    @Override
    public final void run() {
        // The default label serves kind 2, so any new kind needs its own case above it.
        switch (this.kind) {
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                TransportScheduleCallback resultCallback = (TransportScheduleCallback) this.third;
                EventInternal eventInternal = (EventInternal) this.fourth;
                // Fails fast with NullPointerException before the backend lookup if the scheduler
                // is null.
                Objects.requireNonNull(defaultScheduler);
                
                try {
                    // Looks up the backend by the context's backend name; a null result means
                    // nothing is registered under that name, which is reported to the callback
                    // rather than thrown.
                    TransportBackend transportBackend = defaultScheduler.backendRegistry.get(transportContext.getBackendName());
                    if (transportBackend == null) {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        DefaultScheduler.LOGGER.warning(format);
                        // The callback receives the same message that is logged, wrapped in an
                        // IllegalArgumentException, and the event is not scheduled.
                        resultCallback.onSchedule(new IllegalArgumentException(format));
                    } else {
                        // The backend may decorate the event; the decorated event, not the
                        // original, is what goes into the guarded section.
                        EventInternal decorate = transportBackend.decorate(eventInternal);
                        defaultScheduler.guard.runCriticalSection(new ScheduleSectionTask(defaultScheduler, transportContext, decorate));
                        // A null argument signals success, and it is sent only after the critical
                        // section has returned.
                        resultCallback.onSchedule(null);
                    }
                } catch (Exception e) {
                    DefaultScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    resultCallback.onSchedule(e);
                }
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.first;
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) this.second;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.third;
                MediaLoadData mediaLoadData = (MediaLoadData) this.fourth;
                // Only the dispatcher's window index is taken from it; the period id and load data
                // pass through unchanged.
                mediaSourceEventListener.onUpstreamDiscarded(eventDispatcher.windowIndex, mediaPeriodId, mediaLoadData);
                return;
            default:
                SpeedTestController speedTestController = (SpeedTestController) this.first;
                ConnectionInfo connectionInfo = (ConnectionInfo) this.second;
                Activity activity = (Activity) this.third;
                TestPhase testPhase = (TestPhase) this.fourth;
                Objects.requireNonNull(speedTestController);
                // A fresh result is built from connectionInfo on every run, and it replaces the
                // fragment's result below.
                final SpeedTestResult preliminarySpeedTestResult = new SpeedTestResult(connectionInfo);
                // Network type, connection type and share text are filled only when the fragment
                // has a network state; otherwise they keep whatever the constructor gave them.
                if (speedTestController.fragment.networkState != null) {
                    String shareText = ShareTextBuilder.build(activity, speedTestController.fragment.networkState);
                    preliminarySpeedTestResult.networkType = speedTestController.fragment.networkState.networkTypeInt;
                    preliminarySpeedTestResult.connectionType = speedTestController.fragment.networkState.networkConnectionTypeInt;
                    preliminarySpeedTestResult.shareText = shareText;
                }
                final SpeedTestFragment speedTestFragment = speedTestController.fragment;
                Objects.requireNonNull(speedTestFragment);
                // Both assignments happen before the phase switch, so every branch below,
                // including the duration reads, sees this run's result and phase.
                speedTestFragment.speedTestResult = preliminarySpeedTestResult;
                speedTestFragment.testPhase = testPhase;
                // Phases not listed fall to default and change nothing on screen, though the
                // result and phase are still stored on the fragment.
                switch (testPhase) {
                    case PING_RUNNING:
                        // On an error during ping, only the ping gauge fades out.
                        if (testPhase.getError()) {
                            speedTestFragment.fadeTo(speedTestFragment.pingGauge, 0.0f);
                        }
                        break;
                    case DL_RUNNING:
                        if (testPhase.getError()) {
                            speedTestFragment.fadeTo(speedTestFragment.downloadGauge, 0.0f);
                        }
                        break;
                    // DL_PREPARING both prepares the download phase and, without an error, moves
                    // the screen from ping to download; DL_STARTED below only prepares.
                    case DL_PREPARING:
                        speedTestFragment.prepareDownloadPhase();
                        if (testPhase.getError()) {
                            speedTestFragment.fadeTo(speedTestFragment.downloadGauge, 0.0f);
                        }
                        // The view work runs only when there is no error and
                        // SpeedTestUtils.isActive passes for the fragment.
                        if (!testPhase.getError() && SpeedTestUtils.isActive(speedTestFragment)) {
                            speedTestFragment.pingGauge.deactivate();
                            speedTestFragment.downloadGauge.activate();
                            // A running progress animation is cancelled first, so the old and the
                            // new animation do not both drive the progress view.
                            ObjectAnimator objectAnimator = speedTestFragment.progressAnimator;
                            if (objectAnimator != null && objectAnimator.isRunning()) {
                                speedTestFragment.progressAnimator.cancel();
                            }
                            // Posted to the fragment's handler rather than run here, so the
                            // progress updater starts on a later turn of that handler's queue.
                            speedTestFragment.handler.post(new ProgressUpdaterStarter(speedTestFragment));
                            speedTestFragment.showStatus(speedTestFragment.getString(R.string.testing_download));
                            speedTestFragment.fadeTo(speedTestFragment.pingGauge, 0.0f);
                            speedTestFragment.animateAlpha(speedTestFragment.downloadGauge, 1.0f, 300, 0);
                            // The download gauge slides up 50 pixels over 900 ms while it fades in
                            // over 300 ms.
                            speedTestFragment.downloadGauge.animate().translationY(-50.0f).setDuration(900).setInterpolator(new DecelerateInterpolator()).start();
                            speedTestFragment.animateAlpha(speedTestFragment.downloadResultView, 1.0f, 300, 0);
                            speedTestFragment.animateAlpha(speedTestFragment.downloadPerformanceView, 1.0f, 300, 0);
                            // The bar is reset to determinate and zero before
                            // startProgressAnimation runs for the download duration read from the
                            // fragment's result.
                            speedTestFragment.progressView.setIndeterminate(false);
                            speedTestFragment.progressView.setProgress(0);
                            speedTestFragment.progressView.setColor(speedTestFragment.progressColor);
                            speedTestFragment.startProgressAnimation(speedTestFragment.speedTestResult.downloadDuration);
                        }
                        break;
                    case DL_STARTED:
                        speedTestFragment.prepareDownloadPhase();
                        break;
                    // Upload preparation runs whether or not there is an error; on an error the
                    // upload gauge also fades out.
                    case UL_PREPARING:
                        speedTestFragment.prepareUploadPhase();
                        if (testPhase.getError()) {
                            // Only an upload error also shows a toast.
                            Toast.makeText(speedTestFragment.getContext(), R.string.upload_failed, Toast.LENGTH_SHORT).show();
                            speedTestFragment.fadeTo(speedTestFragment.uploadGauge, 0.0f);
                        }
                        break;
                    case UL_STARTED:
                        // On an error the upload gauge fades and the branch stops; otherwise, when
                        // the fragment is active, the screen moves from download to upload.
                        if (testPhase.getError()) {
                            speedTestFragment.fadeTo(speedTestFragment.uploadGauge, 0.0f);
                            break;
                        } else if (SpeedTestUtils.isActive(speedTestFragment)) {
                            speedTestFragment.downloadGauge.deactivate();
                            speedTestFragment.uploadGauge.activate();
                            speedTestFragment.showStatus(speedTestFragment.getString(R.string.testing_upload));
                            speedTestFragment.fadeTo(speedTestFragment.downloadGauge, 0.0f);
                            speedTestFragment.animateAlpha(speedTestFragment.uploadGauge, 1.0f, 300, 0);
                            // Translating to 0 removes any vertical offset, so the upload gauge
                            // sits at its layout position, unlike the -50 offset given to the
                            // download gauge.
                            speedTestFragment.uploadGauge.animate().translationY(0.0f).setDuration(900).setInterpolator(new DecelerateInterpolator()).start();
                            speedTestFragment.prepareUploadViews();
                            speedTestFragment.animateAlpha(speedTestFragment.uploadResultView, 1.0f, 300, 0);
                            speedTestFragment.animateAlpha(speedTestFragment.uploadPerformanceView, 1.0f, 300, 0);
                            // Cancelled for the same reason as in the download branch, before the
                            // bar restarts at zero for the upload duration.
                            ObjectAnimator objectAnimator2 = speedTestFragment.progressAnimator;
                            if (objectAnimator2 != null && objectAnimator2.isRunning()) {
                                speedTestFragment.progressAnimator.cancel();
                            }
                            speedTestFragment.progressView.setColor(speedTestFragment.progressColor);
                            speedTestFragment.progressView.setIndeterminate(false);
                            speedTestFragment.progressView.setProgress(0);
                            speedTestFragment.startProgressAnimation(speedTestFragment.speedTestResult.uploadDuration);
                            break;
                        }
                        break;
                    case JUST_COMPLETED:
                        // onTestCompleted runs on every completion, even when the fragment is not
                        // active; the view work after it needs isActive.
                        speedTestFragment.onTestCompleted();
                        if (SpeedTestUtils.isActive(speedTestFragment)) {
                            speedTestFragment.showStatus(speedTestFragment.getString(R.string.speed_test_results));
                            speedTestFragment.fadeTo(speedTestFragment.uploadGauge, 0.0f);
                            speedTestFragment.progressView.setAlpha(0.0f);
                            speedTestFragment.primaryButton.setEnabled(true);
                            speedTestFragment.primaryButton.setClickable(true);
                            speedTestFragment.secondaryButton.setEnabled(true);
                            speedTestFragment.secondaryButton.setClickable(true);
                            // Drops pending progressUpdater posts on the handler, so progress
                            // stops changing after completion.
                            speedTestFragment.handler.removeCallbacks(speedTestFragment.progressUpdater);
                            ObjectAnimator objectAnimator3 = speedTestFragment.progressAnimator;
                            // end() is used here rather than cancel(), so the animator jumps to
                            // its final value instead of stopping where it is.
                            if (objectAnimator3 != null && objectAnimator3.isRunning()) {
                                speedTestFragment.progressAnimator.end();
                            }
                            speedTestFragment.pingGauge.deactivate();
                            speedTestFragment.downloadGauge.deactivate();
                            speedTestFragment.uploadGauge.deactivate();
                            speedTestFragment.progressView.setVisibility(View.GONE);
                            // The results are revealed one after another: ping at 0 ms, upload at
                            // 200 ms and download at 400 ms.
                            speedTestFragment.revealResult(speedTestFragment.pingResultView, 0);
                            speedTestFragment.revealResult(speedTestFragment.uploadResultView, 200);
                            speedTestFragment.revealResult(speedTestFragment.downloadResultView, 400);
                            // Title, panel and details fade in together from 300 ms for 600 ms;
                            // the summary starts at 700 ms and, lasting 750 ms, finishes last at
                            // 1450 ms.
                            speedTestFragment.resultsTitle.animate().alpha(1.0f).setDuration(600).setStartDelay(300).start();
                            speedTestFragment.resultsPanel.animate().alpha(1.0f).translationX(0.0f).setDuration(600).setStartDelay(300).start();
                            speedTestFragment.resultsDetails.setX(0.0f);
                            speedTestFragment.resultsDetails.animate().alpha(1.0f).setDuration(600).setStartDelay(300).start();
                            speedTestFragment.resultsSummary.animate().alpha(1.0f).setInterpolator(new DecelerateInterpolator()).translationX(0.0f).setDuration(750).setStartDelay(700).start();
                            // The per-phase performance labels fade out in 50 ms once the final
                            // results are shown.
                            speedTestFragment.animateAlpha(speedTestFragment.pingPerformanceView, 0.0f, 50, 0);
                            speedTestFragment.animateAlpha(speedTestFragment.downloadPerformanceView, 0.0f, 50, 0);
                            speedTestFragment.animateAlpha(speedTestFragment.uploadPerformanceView, 0.0f, 50, 0);
                            speedTestFragment.setControlsEnabled(true);
                            // If there is a player controller, a loaded player is shown and an
                            // unloaded one is loaded; with no controller this step is skipped.
                            PlayerController playerController = speedTestFragment.playerController;
                            if (playerController != null) {
                                if (playerController.isLoaded()) {
                                    playerController.show();
                                } else {
                                    playerController.load();
                                }
                            }
                            // Marks the test as no longer running only after the buttons and
                            // controls are enabled again.
                            speedTestFragment.setTestRunning(false);
                            // Rocket styling applies only when ResultValidator accepts the
                            // fragment's result; otherwise the result views keep their current
                            // colors.
                            if (ResultValidator.isRocketSpeed(speedTestFragment.speedTestResult)) {
                                Analytics.INSTANCE.trackEvent("receive_generalresult_rocketspeed");
                                final int color = ColorTheme.INSTANCE.getColorRocketText();
                                // Stored in resultColor so that every view and circle below uses
                                // the same value.
                                speedTestFragment.resultColor = color;
                                speedTestFragment.downloadResultView.animateColor(color, 100);
                                speedTestFragment.downloadPerformanceView.setPerformance(Performance.ROCKET);
                                speedTestFragment.uploadResultView.animateColor(speedTestFragment.resultColor, 100);
                                speedTestFragment.uploadPerformanceView.setPerformance(Performance.ROCKET);
                                speedTestFragment.pingResultView.animateColor(speedTestFragment.resultColor, 100);
                                speedTestFragment.pingPerformanceView.setPerformance(Performance.ROCKET);
                                speedTestFragment.resultCircles.setVisibility(View.VISIBLE);
                                speedTestFragment.resultCircles.setAlpha(1.0f);
                                // Each circle is found in resultCircles, recolored while keeping
                                // its own track color, labeled, and given a maximum of 1.0.
                                Circle circle = speedTestFragment.resultCircles.findViewById(R.id.circleDownload);
                                circle.applyColors(speedTestFragment.resultColor, circle.trackColor);
                                circle.setMaxValue(1.0f);
                                circle.setLabel(speedTestFragment.getResources().getString(R.string.download));
                                circle.setTextColor(speedTestFragment.resultColor);
                                // The download and upload circles animate toward the measured
                                // speeds, while the ping circle below shows its value directly,
                                // without animation.
                                SpeedTestUtils.animateCircle(Application.getInstance(), circle, 1.0f, speedTestFragment.speedTestResult.downloadSpeed, true);
                                final Circle circle2 = speedTestFragment.resultCircles.findViewById(R.id.circleUpload);
                                circle2.applyColors(speedTestFragment.resultColor, circle2.trackColor);
                                circle2.setMaxValue(1.0f);
                                circle2.setMaxValue(preliminarySpeedTestResult.uploadSpeed);
                                circle2.setLabel(speedTestFragment.getResources().getString(R.string.upload));
                                circle2.setTextColor(speedTestFragment.resultColor);
                                SpeedTestUtils.animateCircle(Application.getInstance(), circle2, 1.0f, speedTestFragment.speedTestResult.uploadSpeed, true);
                                final Circle circle3 = speedTestFragment.resultCircles.findViewById(R.id.circlePing);
                                circle3.applyColors(speedTestFragment.resultColor, circle3.trackColor);
                                circle3.setMaxValue(1.0f);
                                circle3.setLabel(speedTestFragment.getResources().getString(R.string.ping));
                                circle3.setTextColor(speedTestFragment.resultColor);
                                circle3.showValue(preliminarySpeedTestResult.ping);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Persist the finished result in the background
                if (testPhase == TestPhase.JUST_COMPLETED && SpeedTestUtils.isActive(speedTestFragment)) {
                    // The task gets the fragment's final result, a listener bound to the fragment
                    // and the result DAO. It runs on the shared thread pool executor, so it does
                    // not queue behind tasks on AsyncTask's serial executor.
                    new SaveResultTask(speedTestFragment.speedTestResult, new SpeedTestListener(speedTestFragment), SpeedTestDatabase.getInstance(speedTestFragment.getContext()).resultDao()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                }
                return;
        }
    }
}
