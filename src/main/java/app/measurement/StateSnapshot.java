package app.measurement;

/**
 * One consent state of the measurement service (StateManager).
 */
public final class StateSnapshot {
}
