package android.support.v4.media;

/** The project's own small helper, called under this name by AnalyticsForwarder. */
public final class a_2 {
    private a_2() {}

    /** A StringBuilder that starts with the text. */
    public static StringBuilder a(String text) {
        return new StringBuilder().append(text);
    }
}
