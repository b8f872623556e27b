/*
 * Fetches video information for the runner's URL, then copies the runner's playback measurements
 * into the result and delivers it through the callback. The fetch is skipped for an empty URL or a
 * failing validator, but the result is still filled and delivered.
 */
package app.telemetry;

import android.text.TextUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class InfoFetchRunnable implements Runnable {

    public final TestResult result;
    public final SpeedTestRunner.ResultCallback callback;
    public final SpeedTestRunner controller;

    public InfoFetchRunnable(SpeedTestRunner controller, TestResult result, SpeedTestRunner.ResultCallback callback) {
        this.controller = controller;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        String videoUrl = controller.videoUrl;
        if (!TextUtils.isEmpty(videoUrl) && controller.validator.isValid()) {
            if (controller.player != null) {
                controller.player.stop();
            }
            controller.reportStatus("GETTING_INFORMATION", null);
            if (controller.infoTimeoutMs > 0) {
                ExecutorService infoExecutor = Executors.newSingleThreadExecutor();
                Future<?> future = infoExecutor.submit(controller.new VideoInfoTask(videoUrl));
                try {
                    // Blocks this thread for up to infoTimeoutMs; for example, 5000 waits at most
                    // five seconds for the task.
                    future.get(controller.infoTimeoutMs, TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    // Interrupts the still-running task before reporting the timeout.
                    future.cancel(true);
                    controller.reportStatus("TIMEOUT_GETTING_VIDEO_INFORMATION", null);
                } catch (ExecutionException e) {
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so callers further up can see it.
                    Thread.currentThread().interrupt();
                } finally {
                    // Stops the per-call executor thread whatever the outcome.
                    infoExecutor.shutdownNow();
                }
            } else {
                // With a zero or negative timeout, both requests run on the current thread and no
                // wait bound is set here.
                controller.requestInfo(controller.videoUrl);
                controller.requestMetadata(controller.videoUrl);
            }
        }
        result.bufferMs = controller.bufferMs;
        result.width = controller.width;
        result.height = controller.height;
        result.bitrate = controller.bitrate;
        result.duration = controller.duration;
        result.fps = controller.fps;
        result.codec = controller.codec;

        controller.deliverResult(callback, result);
    }
}
