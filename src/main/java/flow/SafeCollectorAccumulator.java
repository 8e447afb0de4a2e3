/*
 * Serves as the fold operation that compares an emitting coroutine context, element by element,
 * with the collector's stored collectContext. invoke takes the running count and one element. A
 * non-job element that is the same object as the stored one adds one, and a different one returns
 * Integer.MIN_VALUE. For the job element, it walks up from the emitting job past scope coroutines
 * and throws IllegalStateException unless it reaches the stored job.
 */
package flow;

import shared.GsonAdapterFactory;

import jobs.Job;
import jobs.JobHandle;
import jobs.JobNode;

import scopes.ScopeCoroutine;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

import lambdas.ContinuationImpl;

public final class SafeCollectorAccumulator extends ContinuationImpl implements Function2 {
    public final SafeCollector state;

    public SafeCollectorAccumulator(SafeCollector state) {
        super(2);
        this.state = state;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int count = ((Number) o1).intValue();
        Element ctx = (Element) o2;
        Key key = ctx.getKey();
        Element oldValue = state.collectContext.get(key);
        if (key == GsonAdapterFactory.JOB_KEY) {
            Job parent = (Job) oldValue;
            Job child = (Job) ctx;
            // Walks up through scope coroutines to the first other parent job
            Job j = child;
            // Example: if the emitting job is a scope coroutine whose parent is the stored job,
            // one step up reaches it and the check passes. A job from an unrelated coroutine stops
            // at itself and throws.
            while (j != null) {
                if (j == parent || !(j instanceof ScopeCoroutine)) {
                    break;
                }
                JobHandle handle = (JobHandle) JobNode.PARENT_HANDLE.get((JobNode) j);
                j = handle != null ? handle.getParent() : null;
            }
            Job actualParent = j;
            if (actualParent != parent) {
                throw new IllegalStateException(("Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of " + actualParent + ", expected child of " + parent + ".\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
            }
            // With no stored job, the check passes only when the walk ends at null, and the count
            // is left unchanged.
            return (parent != null) ? count + 1 : count;
        } else {
            // Integer.MIN_VALUE marks a mismatch, and any later +1 steps keep the total negative.
            return (ctx != oldValue) ? Integer.MIN_VALUE : count + 1;
        }
    }
}
