package app.telemetry;

import android.text.TextUtils;

public class UrlPairTest extends NamedTest {

    public String url;

    public UrlPairTest(String host, String url) {
        super(host);
        this.url = url;
    }

    @Override
    public boolean isValid() {
        // Valid only when both the host and the url are non-empty.
        return !TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(this.url);
    }
}
