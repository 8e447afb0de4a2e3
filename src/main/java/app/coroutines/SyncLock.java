package app.coroutines;

/**
 * The lock a remote config fetch holds while it runs (app.session.FetchContinuation keeps it
 * across suspensions).
 */
public class SyncLock {
}
