/*
 * When run, installs a new CountDownTimer on the tracker that counts down bufferingTimeoutMs in
 * one-second ticks and writes the remaining time back on each tick. On expiry it sends
 * TIMEOUT_BUFFERING, sets timeoutType to 2, resets the timers and reports state 2.
 */
package app.telemetry;

import android.os.CountDownTimer;

public class BufferingTimeoutStarter implements Runnable {
    public final AnalyticsSink tracker;

    public BufferingTimeoutStarter(AnalyticsSink analyticsSink) {
        this.tracker = analyticsSink;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.tracker.bufferingTimer = new CountDownTimer(this.tracker.bufferingTimeoutMs, 1000L) {

            public void onTick(long millisUntilFinished) {
                tracker.bufferingTimeoutMs = millisUntilFinished;
            }

            public void onFinish() {
                tracker.sendEvent("TIMEOUT_BUFFERING", null);
                tracker.timeoutType = 2;
                tracker.resetTimers();
                tracker.onStateChange(2);
            }
        };

        this.tracker.bufferingTimer.start();
    }
}
