/*
 * Runner listener that stores only the runner passed in.
 */
package app.telemetry;

public class TestStateListener implements RunnerListener {
	public final SpeedTestRunner controller;

	public TestStateListener(SpeedTestRunner controller) {
		this.controller = controller;
	}
}
