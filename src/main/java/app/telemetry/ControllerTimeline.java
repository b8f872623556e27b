/*
 * A position timeline over the given track source that returns the runner's current position each
 * time position() is called.
 */
package app.telemetry;

import metrics.TrackSource;
import playback.PositionTimeline;

public class ControllerTimeline extends PositionTimeline {

	public final SpeedTestRunner controller;

	public ControllerTimeline(SpeedTestRunner controller, TrackSource source) {
		super(source);
		this.controller = controller;
	}

	@Override
	public long position() {
		return controller.currentPosition();
	}
}
