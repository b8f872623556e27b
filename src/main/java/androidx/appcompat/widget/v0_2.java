package androidx.appcompat.widget;

import app.ui.SpeedTestFragment;

/** Starts the fragment's progressUpdater, which shows the live speed until the test completes. */
public final class v0_2 implements Runnable {
    public final SpeedTestFragment fragment;

    public v0_2(SpeedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progressUpdater.run();
    }
}
