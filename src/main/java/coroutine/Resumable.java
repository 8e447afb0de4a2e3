package coroutine;

/**
 * A suspended computation that can be resumed (sessions.SuspendContinuation's completion).
 */
public interface Resumable {
}
