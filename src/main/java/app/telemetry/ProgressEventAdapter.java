/*
 * Progress listener that holds a final reference to its runner.
 */
package app.telemetry;

import videoinfo.ProgressListener;

public class ProgressEventAdapter implements ProgressListener {
	public final SpeedTestRunner controller;

	public ProgressEventAdapter(SpeedTestRunner controller) {
		this.controller = controller;
	}
}
