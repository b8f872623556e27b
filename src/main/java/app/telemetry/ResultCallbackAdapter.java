/*
 * Result callback implementation that holds only a final reference to its runner.
 */
package app.telemetry;

public class ResultCallbackAdapter implements SpeedTestRunner.ResultCallback {
    public final SpeedTestRunner controller;

    public ResultCallbackAdapter(SpeedTestRunner controller) {
        this.controller = controller;
    }
}
