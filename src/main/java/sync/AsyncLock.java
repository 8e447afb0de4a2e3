package sync;

/**
 * The lock that guards one sessions.Dependency.
 */
public interface AsyncLock {
}
