package androidx.appcompat;

/** The project's own small helper, called under this name by HeartbeatRunnable. */
public final class R$style {
    private R$style() {}

    /** Sleeps about millis; an interrupt only ends the wait early. */
    public static void j(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }
}
