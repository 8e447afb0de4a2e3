/*
 * Resumable frame for SubscriberRegistry.getSubscribers. Its fields carry that method's locals
 * across suspension, and invokeSuspend records the resumed value and re-enters getSubscribers with
 * this frame.
 */
package sessions;

import java.util.Iterator;
import java.util.Map;

import app.coroutines.Resumable;

import app.coroutines.ResumableFrame;

import sync.AsyncLock;

public final class SuspendContinuation extends ResumableFrame {
    public AsyncLock mutexHolder;
    public Iterator pendingIterator;
    public Map pendingMap;
    public final SubscriberRegistry owner;
    public SubscriberEntry subscriberHolder;
    public Map stateMap;
    public Object stateValue;
    public int label;
    public Object result;

    public SuspendContinuation(SubscriberRegistry subscriberRegistry, Resumable resumable) {
        super(resumable);
        this.owner = subscriberRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, e.g. label 1 becomes
        // Integer.MIN_VALUE + 1, before getSubscribers is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSubscribers(this);
    }
}
