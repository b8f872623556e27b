package app.telemetry;

import android.text.TextUtils;

/** A named check; it passes when the name is not empty. */
public class NamedTest {
    public final String name;

    public NamedTest(String name) {
        this.name = name;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(name);
    }
}
