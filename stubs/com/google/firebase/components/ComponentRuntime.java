// Stand-in for Firebase's ComponentRuntime: only what this project calls; see README.
package com.google.firebase.components;

import app.provider.ComponentProvider;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Registers each component behind a ComponentProvider; get() builds a new instance each time. */
public final class ComponentRuntime implements ComponentContainer {
    private final Map<Class<?>, Provider<?>> providers = new HashMap<>();

    public ComponentRuntime(List<Component<?>> components) {
        for (Component<?> component : components) {
            providers.put(component.type, new ComponentProvider(this, component));
        }
    }

    @Override
    public <T> T get(Class<T> type) {
        Provider<?> provider = providers.get(type);
        if (provider == null) {
            throw new IllegalArgumentException("No component for " + type.getName());
        }
        return type.cast(provider.get());
    }
}
