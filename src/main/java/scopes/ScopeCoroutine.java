package scopes;

import jobs.JobNode;

/**
 * The job of a scoping coroutine; flow.SafeCollectorAccumulator looks through it to the job above.
 */
public abstract class ScopeCoroutine extends JobNode {
}
