// Stand-in for Google datatransport's TransportContext: only what this project calls; see README.
package com.google.android.datatransport.runtime;

/** Where events go: the name of the backend that takes them. */
public final class TransportContext {
    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
