// Stand-in for Google datatransport's TransportScheduleCallback: only what this project calls; see README.
package com.google.android.datatransport;

/** Hears how scheduling one event went: null is success, otherwise the exception that stopped it. */
public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
