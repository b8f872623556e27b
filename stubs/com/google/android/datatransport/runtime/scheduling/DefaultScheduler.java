// Stand-in for Google datatransport's DefaultScheduler: only what this project calls; see README.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.task.TaskRunnable;

/** Schedules each event on its executor through the project's TaskRunnable (kind 0). */
public class DefaultScheduler implements Scheduler {
    public static final Logger LOGGER = Logger.getLogger(DefaultScheduler.class.getName());

    /**
     * These fields are public here; the library keeps them private.
     */
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler,
            EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void schedule(TransportContext context, EventInternal event,
            TransportScheduleCallback callback) {
        // The library executes its own lambda here; this stub hands itself and the arguments to
        // the project's TaskRunnable instead.
        executor.execute(new TaskRunnable(this, context, callback, event));
    }
}
