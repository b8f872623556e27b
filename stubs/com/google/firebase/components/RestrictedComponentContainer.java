// Stand-in for Firebase's RestrictedComponentContainer: only what this project calls; see README.
package com.google.firebase.components;

/** The runtime as one component's factory sees it: only the dependencies the component declared. */
public final class RestrictedComponentContainer implements ComponentContainer {
    private final Component<?> component;
    private final ComponentRuntime runtime;

    public RestrictedComponentContainer(Component<?> component, ComponentRuntime runtime) {
        this.component = component;
        this.runtime = runtime;
    }

    @Override
    public <T> T get(Class<T> type) {
        if (!component.dependencies.contains(type)) {
            throw new IllegalArgumentException(component.type.getName() + " did not declare a dependency on " + type.getName());
        }
        return runtime.get(type);
    }
}
