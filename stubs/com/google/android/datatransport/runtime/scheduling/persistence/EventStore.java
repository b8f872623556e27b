// Stand-in for Google datatransport's event store: kept in memory; see README.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.List;

/** Keeps the scheduled events with their context until they are uploaded; its guard is its own lock. */
public class EventStore implements SynchronizationGuard {
    public final List<TransportContext> contexts = new ArrayList<>();
    public final List<EventInternal> events = new ArrayList<>();

    public synchronized void persist(TransportContext context, EventInternal event) {
        contexts.add(context);
        events.add(event);
    }

    @Override
    public synchronized <T> T runCriticalSection(CriticalSection<T> section) {
        return section.execute();
    }
}
