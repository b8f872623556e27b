// Stand-in for Google datatransport's EventInternal: only what this project calls; see README.
package com.google.android.datatransport.runtime;

import java.util.Collections;
import java.util.Map;

/** An event on its way to a backend: its payload and the metadata backends decorate it with. */
public final class EventInternal {
    public final String payload;
    public final Map<String, String> metadata;

    public EventInternal(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(metadata);
    }
}
