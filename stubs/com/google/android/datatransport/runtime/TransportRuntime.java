// Stand-in for Google datatransport's TransportRuntime: only what this project calls; see README.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.time.Clock;

/** The transport runtime, holding the parts it is built from; it sends events through its scheduler. */
public class TransportRuntime {
    final Clock eventClock;
    final Clock uptimeClock;
    final Scheduler scheduler;
    final Uploader uploader;
    final WorkInitializer initializer;

    public TransportRuntime(Clock eventClock, Clock uptimeClock, Scheduler scheduler, Uploader uploader,
            WorkInitializer initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }

    public void send(TransportContext context, EventInternal event,
            TransportScheduleCallback callback) {
        scheduler.schedule(context, event, callback);
    }
}
