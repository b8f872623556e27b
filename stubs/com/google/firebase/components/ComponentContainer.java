// Stand-in for Firebase's ComponentContainer: only what this project calls; see README.
package com.google.firebase.components;

/** Gives the instance registered for a type. */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
