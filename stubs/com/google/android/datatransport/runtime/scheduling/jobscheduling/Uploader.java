// Stand-in for Google datatransport's Uploader: only what this project calls; see README.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Uploads the transport runtime's stored events. */
public interface Uploader {
}
