package jobs;

import kotlin.coroutines.CoroutineContext.Element;

/**
 * A coroutine's job, as an element of its context.
 */
public interface Job extends Element {
}
