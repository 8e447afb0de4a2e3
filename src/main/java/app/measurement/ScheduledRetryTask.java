/*
 * Deferred StateManager step: run applies the snapshot and dispatches it with the stored attempt,
 * delay and isFinal. Only when completionFlag is enabled does it also notify a change from this
 * snapshot to next.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.t9_2;

public final class ScheduledRetryTask implements Runnable {
    public final StateManager owner;
    public final StateSnapshot task;
    public final int attempt;
    public final long delay;
    public final boolean isFinal;
    public final StateSnapshot next;

    public ScheduledRetryTask(StateManager manager, StateSnapshot snapshot, int attempt, long delay, boolean isFinal, StateSnapshot next) {
        this.owner = manager;
        this.task = snapshot;
        this.attempt = attempt;
        this.delay = delay;
        this.isFinal = isFinal;
        this.next = next;
    }

    @Override
    public final void run() {
        StateManager manager = this.owner;
        StateSnapshot snapshot = this.task;
        manager.applyState(snapshot);
        // Unlike ScheduledUploadTask, no change is recorded first and the fifth argument is false.
        StateManager.dispatchState(this.owner, this.task, this.attempt, this.delay, false, this.isFinal);
        t9_2.b();
        // The flag is read when run executes, not when the task is built.
        if (((ServiceHub) manager.host).settings.isEnabled(null, FlagRegistry.completionFlag)) {
            StateManager.notifyStateChange(this.owner, this.task, this.next);
        }
    }
}
