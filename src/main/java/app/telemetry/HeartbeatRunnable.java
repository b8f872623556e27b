package app.telemetry;

import androidx.appcompat.R$style;
import app.player.PlayerController;

/**
 * Sends command 4 once per loop pass for as long as player.running stays true.
 */
public class HeartbeatRunnable implements Runnable {
    public final PlayerController player;

    public HeartbeatRunnable(PlayerController playerController) {
        this.player = playerController;
    }

    @Override // java.lang.Runnable
    public void run() {
        PlayerController playerController = this.player;
        // Swapped for an empty listener once, before the first command is sent.
        playerController.loadListener = new LoadListener(){};

        while (true) {
            // running is checked only at the top of each pass, so clearing it takes effect after
            // the current wait.
            if (!this.player.running) {
                return;
            }

            playerController.sendCommand(4, null);

            R$style.j(1000L);
        }
    }
}
