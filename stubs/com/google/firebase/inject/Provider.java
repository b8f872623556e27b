// Stand-in for Firebase's inject.Provider: only what this project calls; see README.
package com.google.firebase.inject;

/** Hands out an instance on each get(). */
public interface Provider<T> {
    T get();
}
