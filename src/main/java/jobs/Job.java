package jobs;

import coroutines.Element;

/**
 * A coroutine's job, as an element of its context.
 */
public interface Job extends Element {
}
