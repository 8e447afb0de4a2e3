package sync;

/**
 * The lock a sessions.Dependency is made with.
 */
public final class AsyncLockImpl implements AsyncLock {
}
