package app.ui;

/** Starts the fragment's progressUpdater, which shows the live speed until the test completes. */
public final class ProgressUpdaterStarter implements Runnable {
    public final SpeedTestFragment fragment;

    public ProgressUpdaterStarter(SpeedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progressUpdater.run();
    }
}
