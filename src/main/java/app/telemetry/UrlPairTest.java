package app.telemetry;

import android.text.TextUtils;

public class UrlPairTest extends NamedTest {

    public String second;

    public UrlPairTest(String base, String second) {
        super(base);
        this.second = second;
    }

    @Override
    public boolean isValid() {
        // Valid only when both the base name and second are non-empty.
        return !TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(this.second);
    }
}
