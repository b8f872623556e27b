package app.ui;

/** Hears that the fragment's finished result has been saved. */
public class SpeedTestListener {
    public final SpeedTestFragment fragment;

    public SpeedTestListener(SpeedTestFragment fragment) {
        this.fragment = fragment;
    }

    public void onResultSaved(long id) {
        fragment.savedResultId = id;
    }
}
