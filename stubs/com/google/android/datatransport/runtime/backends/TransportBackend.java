// Stand-in for Google datatransport's TransportBackend: only what this project calls; see README.
package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

/** A destination of events; it decorates each event before the event is stored. */
public interface TransportBackend {
    EventInternal decorate(EventInternal event);
}
