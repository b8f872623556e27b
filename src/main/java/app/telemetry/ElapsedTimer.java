package app.telemetry;

import android.os.SystemClock;

public class ElapsedTimer {
    public long baseMs;
    public long startUptimeMs;

    /**
     * Example: uptime 10000 with elapsedMs 3000 stores 7000; baseMs is kept unchanged.
     */
    public ElapsedTimer(long baseMs, long elapsedMs) {
        this.baseMs = baseMs;
        // Stored as the uptime at which the already elapsed interval began
        this.startUptimeMs = SystemClock.uptimeMillis() - elapsedMs;
    }
}
