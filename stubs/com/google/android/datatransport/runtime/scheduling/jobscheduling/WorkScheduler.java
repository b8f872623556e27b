// Stand-in for Google datatransport's WorkScheduler, which asks the platform's job service for an upload;
// this one keeps the requests; see README.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.List;

/** The uploads asked for, by context. */
public class WorkScheduler {
    public final List<TransportContext> requested = new ArrayList<>();

    public synchronized void schedule(TransportContext context) {
        requested.add(context);
    }
}
