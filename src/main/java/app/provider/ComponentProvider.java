/*
 * Builds objects on demand as a Firebase Provider, picking what to build from the constructor
 * used. One form makes a DataCollectionConfigStorage from an app and a context. The other runs a
 * component's factory against a restricted view of the component runtime. Each get() call builds a
 * new object, and nothing is cached.
 */
package app.provider;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

import java.util.Objects;

public final class ComponentProvider implements Provider {
    /**
     * Selects the branch in get(): 0 from the FirebaseApp constructor and 1 from the
     * ComponentRuntime constructor; first and second hold that constructor's arguments in order.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComponentProvider(ComponentRuntime componentRuntime, Component component) {
        this.kind = 1;
        this.first = componentRuntime;
        this.second = component;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new DataCollectionConfigStorage((Context) this.second, ((FirebaseApp) this.first).getPersistenceKey(), ((FirebaseApp) this.first).componentRuntime.get(Publisher.class));
            default:
                ComponentRuntime componentRuntime = (ComponentRuntime) this.first;
                Component component = (Component) this.second;
                Objects.requireNonNull(componentRuntime);
                return component.factory.create(new RestrictedComponentContainer(component, componentRuntime));
        }
    }

    public ComponentProvider(FirebaseApp firebaseApp, Context context) {
        this.kind = 0;
        this.first = firebaseApp;
        this.second = context;
    }
}
