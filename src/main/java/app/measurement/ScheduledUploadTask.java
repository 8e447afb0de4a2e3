/*
 * Deferred StateManager step that applies the snapshot, records a change at startTime, and
 * dispatches the snapshot with flags, duration and force. Only when completionFlag is enabled does
 * it also notify a change to callback.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.t9_2;

public final class ScheduledUploadTask implements Runnable {
    public final StateManager owner;
    public final StateSnapshot task;
    public final long startTime;
    public final int flags;
    public final long duration;
    public final boolean force;
    public final StateSnapshot callback;

    public ScheduledUploadTask(StateManager manager, StateSnapshot snapshot, long startTime, int flags, long duration, boolean force, StateSnapshot callback) {
        this.owner = manager;
        this.task = snapshot;
        this.startTime = startTime;
        this.flags = flags;
        this.duration = duration;
        this.force = force;
        this.callback = callback;
    }

    @Override
    public final void run() {
        StateManager manager = this.owner;
        StateSnapshot snapshot = this.task;
        manager.applyState(snapshot);
        manager.recordChange(false, this.startTime);
        // The fifth argument is true here and false in ScheduledRetryTask, and force fills the
        // sixth slot, which ScheduledRetryTask fills with isFinal.
        StateManager.dispatchState(this.owner, this.task, this.flags, this.duration, true, this.force);
        t9_2.b();
        if (((ServiceHub) manager.host).settings.isEnabled(null, FlagRegistry.completionFlag)) {
            StateManager.notifyStateChange(manager, snapshot, this.callback);
        }
    }
}
