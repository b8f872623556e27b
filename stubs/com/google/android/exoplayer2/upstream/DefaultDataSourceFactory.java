// Stand-in for ExoPlayer 2.15's DefaultDataSourceFactory: only what this project calls; see README.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads an http(s) URI through HttpURLConnection, sending the user agent, and any other URI as a
 * file at its path. The transfer listener is not told: the player measures the load itself.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return uri -> {
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                return connection.getInputStream();
            }
            return new FileInputStream(uri.getPath());
        };
    }
}
