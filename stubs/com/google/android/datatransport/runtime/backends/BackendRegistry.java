// Stand-in for Google datatransport's BackendRegistry: only what this project calls; see README.
package com.google.android.datatransport.runtime.backends;

import java.util.HashMap;
import java.util.Map;

/** The backends events can be sent to, by name. */
public class BackendRegistry {
    private final Map<String, TransportBackend> backends = new HashMap<>();

    public void register(String name, TransportBackend backend) {
        backends.put(name, backend);
    }

    /** The backend registered under the name, or null. */
    public TransportBackend get(String name) {
        return backends.get(name);
    }
}
