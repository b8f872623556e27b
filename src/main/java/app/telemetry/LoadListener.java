package app.telemetry;

/** Told when the player controller's video is loaded; does nothing unless overridden. */
public interface LoadListener {
    default void onLoaded() {}
}
