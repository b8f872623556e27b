// Stand-in for Firebase's ComponentFactory: only what this project calls; see README.
package com.google.firebase.components;

/** Builds a component's instance from the dependencies the container gives it. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
