package app.telemetry;

/** Waits between the heartbeat's commands. */
public final class Sleeper {
    private Sleeper() {}

    /** Sleeps about millis; an interrupt only ends the wait early. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }
}
