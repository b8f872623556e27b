package app.telemetry;

import app.player.PlayerController;

/**
 * Sends the heartbeat command once per loop pass for as long as player.running stays true.
 */
public class HeartbeatRunnable implements Runnable {
    public final PlayerController player;

    public HeartbeatRunnable(PlayerController playerController) {
        this.player = playerController;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Swapped for an empty listener once, before the first command is sent.
        this.player.loadListener = new LoadListener(){};

        while (true) {
            // running is checked only at the top of each pass, so clearing it takes effect after
            // the current wait.
            if (!this.player.running) {
                return;
            }

            this.player.sendCommand(PlayerController.HEARTBEAT, null);

            Sleeper.sleep(1000L);
        }
    }
}
