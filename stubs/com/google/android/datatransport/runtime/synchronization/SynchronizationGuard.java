// Stand-in for Google datatransport's SynchronizationGuard: only what this project calls; see README.
package com.google.android.datatransport.runtime.synchronization;

/** Runs a section of work exclusively. */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> section);
}
