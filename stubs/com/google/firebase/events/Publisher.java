// Stand-in for Firebase's events.Publisher: only what this project calls; see README.
package com.google.firebase.events;

/** Receives the events an app's components publish. */
public interface Publisher {
    void publish(Object event);
}
