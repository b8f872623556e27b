// Stand-in for Firebase's Component: only what this project calls; see README.
package com.google.firebase.components;

import java.util.Arrays;
import java.util.List;

/** A type, the factory that builds it and the types that factory may ask for. */
public final class Component<T> {
    public final Class<T> type;
    public final ComponentFactory<T> factory;
    public final List<Class<?>> dependencies;

    public Component(Class<T> type, ComponentFactory<T> factory, Class<?>... dependencies) {
        this.type = type;
        this.factory = factory;
        this.dependencies = Arrays.asList(dependencies);
    }
}
