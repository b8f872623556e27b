// Stand-in for Google datatransport's Clock: only what this project calls; see README.
package com.google.android.datatransport.runtime.time;

/** A source of time for the transport runtime. */
public interface Clock {
}
