// Stand-in for Firebase's FirebaseApp: only what this project calls; see README.
package com.google.firebase;

import android.content.Context;

import app.provider.ComponentProvider;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

import java.util.Collections;

/** An app: its persistence key, a component runtime holding its Publisher, and its data collection flag. */
public class FirebaseApp {
    public final ComponentRuntime componentRuntime;
    private final String persistenceKey;
    private final Provider<?> dataCollectionConfigStorage;

    /**
     * Public here and given the key and Publisher directly, while Firebase's constructor is
     * private and apps come from initializeApp.
     */
    public FirebaseApp(Context context, String persistenceKey, Publisher publisher) {
        this.persistenceKey = persistenceKey;
        this.componentRuntime = new ComponentRuntime(Collections.singletonList(
                new Component<>(Publisher.class, container -> publisher)));
        this.dataCollectionConfigStorage = new ComponentProvider(this, context);
    }

    public String getPersistenceKey() {
        return persistenceKey;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return storage().isEnabled();
    }

    public void setDataCollectionDefaultEnabled(boolean enabled) {
        storage().setEnabled(enabled);
    }

    private DataCollectionConfigStorage storage() {
        return (DataCollectionConfigStorage) dataCollectionConfigStorage.get();
    }
}
