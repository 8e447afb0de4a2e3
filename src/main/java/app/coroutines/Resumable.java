package app.coroutines;

/**
 * A suspended computation that can be resumed (the completion passed down a chain of frames).
 */
public interface Resumable {
}
