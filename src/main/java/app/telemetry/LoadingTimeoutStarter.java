/*
 * When run, stores a new CountDownTimer on the tracker and then starts it. The timer counts down
 * loadingTimeoutMs in 1000 ms steps and saves the remaining time on each tick. On expiry it sends
 * TIMEOUT_LOADING_PLAYER before setting timeoutType to 1, resetting the timers and reporting state
 * 1. Android's CountDownTimer creates its Handler on the constructing thread, so run needs a
 * thread with a Looper.
 */
package app.telemetry;

import android.os.CountDownTimer;

public class LoadingTimeoutStarter implements Runnable {
    public final AnalyticsSink tracker;

    public LoadingTimeoutStarter(AnalyticsSink analyticsSink) {
        this.tracker = analyticsSink;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.tracker.loadingTimer = new CountDownTimer(this.tracker.loadingTimeoutMs, 1000) {
            @Override // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
                tracker.loadingTimeoutMs = millisUntilFinished;
            }

            @Override // android.os.CountDownTimer
            public void onFinish() {
                tracker.sendEvent("TIMEOUT_LOADING_PLAYER", null);
                tracker.timeoutType = 1;
                tracker.resetTimers();
                tracker.onStateChange(1);
            }
        };
        this.tracker.loadingTimer.start();
    }
}
