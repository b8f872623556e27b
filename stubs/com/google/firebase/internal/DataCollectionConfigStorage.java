// Stand-in for Firebase's DataCollectionConfigStorage: only what this project calls; see README.
package com.google.firebase.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.events.Publisher;

/** Keeps an app's data collection flag in the SharedPreferences named after its persistence key. */
public class DataCollectionConfigStorage {
    private static final String KEY = "data_collection_enabled";

    private final SharedPreferences prefs;
    private final Publisher publisher;

    public DataCollectionConfigStorage(Context context, String persistenceKey, Publisher publisher) {
        this.prefs = context.getSharedPreferences("firebase_prefs_" + persistenceKey, Context.MODE_PRIVATE);
        this.publisher = publisher;
    }

    /** True until data collection is turned off. */
    public boolean isEnabled() {
        return prefs.getBoolean(KEY, true);
    }

    /** Stores the flag and publishes the new value. */
    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY, enabled).apply();
        publisher.publish(enabled);
    }
}
