/*
 * An abstract Job whose volatile parentHandle is updated atomically through PARENT_HANDLE. The
 * updater requires the field to stay volatile, non-static and named parentHandle.
 */
package jobs;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job that keeps the handle to its parent (read through PARENT_HANDLE).
 */
public abstract class JobNode implements Job {
    public static final AtomicReferenceFieldUpdater<JobNode, Object> PARENT_HANDLE =
            AtomicReferenceFieldUpdater.newUpdater(JobNode.class, Object.class, "parentHandle");

    public volatile Object parentHandle;
}
