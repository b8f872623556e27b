// Stand-in for Google datatransport's Scheduler: only what this project calls; see README.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** Schedules the transport runtime's events; the callback hears how it went. */
public interface Scheduler {
    void schedule(TransportContext context, EventInternal event,
            TransportScheduleCallback callback);
}
