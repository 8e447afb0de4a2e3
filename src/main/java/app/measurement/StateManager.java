/*
 * Keeps the latest StateSnapshot together with a pending flag and a change time; the static
 * helpers write all three.
 */
package app.measurement;

/**
 * Holds the measurement consent state, when it last changed and whether a change waits to be
 * sent (ScheduledRetryTask, ScheduledUploadTask).
 */
public final class StateManager {
    public Object host;
    public StateSnapshot current;
    public boolean pending;
    public long changedAt;

    public void applyState(StateSnapshot state) {
        this.current = state;
    }

    public void recordChange(boolean pending, long time) {
        this.pending = pending;
        this.changedAt = time;
    }

    /**
     * attempt is not used, and pending is recorded only when the call is not final; for example,
     * pending true with isFinal true stores false.
     */
    public static void dispatchState(StateManager manager, StateSnapshot state, int attempt, long time, boolean pending, boolean isFinal) {
        manager.applyState(state);
        manager.recordChange(pending && !isFinal, time);
    }

    /**
     * Compares by reference: next is applied only while current is still the very object passed as
     * previous.
     */
    public static void notifyStateChange(StateManager manager, StateSnapshot previous, StateSnapshot next) {
        if (manager.current == previous) {
            manager.applyState(next);
        }
    }
}
