/*
 * Copies the title and thumbnail from each video-info callback into the runner's fields; the
 * next-video value is not kept.
 */
package app.telemetry;

import videoinfo.VideoInfoListener;

public class ControllerListener implements VideoInfoListener {
	public final SpeedTestRunner controller;

	public ControllerListener(SpeedTestRunner controller) {
		this.controller = controller;
	}

	@Override
	public void onInfo(String title, String thumbnail, String nextVideo) {
		controller.title = title;
		controller.thumbnailUrl = thumbnail;
	}

	@Override
	public void onReset() {

	}
}
