// Stand-in for Google datatransport's Scheduler: only what this project calls; see README.
package com.google.android.datatransport.runtime.scheduling;

/** Schedules the transport runtime's events. */
public interface Scheduler {
}
