package app.telemetry;

/** Hears a runner's test; every callback does nothing unless overridden. */
public interface RunnerListener {
    /** The player is ready for the first time. */
    default void onLoaded() {}

    /** The test ended in this state (see SpeedTestRunner.notifyState). */
    default void onStateChanged(int state) {}
}
