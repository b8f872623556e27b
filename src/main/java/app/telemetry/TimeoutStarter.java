/*
 * Starts a countdown that ticks each second for the runner's global timeout; on expiry it reports
 * the timeout, sets state 4, finishes and notifies.
 */
package app.telemetry;

import android.os.CountDownTimer;

public class TimeoutStarter implements Runnable {
	public final SpeedTestRunner controller;

	public TimeoutStarter(SpeedTestRunner controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.timer = new CountDownTimer(controller.timeoutMs, 1000) {
			@Override
			public void onFinish() {
				controller.reportStatus("TIMEOUT_GLOBAL_TEST", null);
				controller.state = 4;
				controller.finish();
				controller.notifyState(4);
			}

			@Override
			public void onTick(long millisUntilFinished) {
				// Stores the remaining time in the runner, so timeoutMs shrinks as the countdown
				// runs.
				controller.timeoutMs = millisUntilFinished;
			}
		};
		controller.timer.start();
	}
}
