// Stand-in for Google datatransport's WorkInitializer: only what this project calls; see README.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Sets up the transport runtime's pending work. */
public interface WorkInitializer {
}
