package flow;

import flowcore.FlowToken;

import java.util.concurrent.CancellationException;

/**
 * Cancellation thrown to abort a flow once no more elements are needed.
 */
public final class AbortFlowException extends CancellationException {

    /**
     * Transient, so a serialized copy comes back with a null owner.
     */
    public final transient FlowToken owner;

    public AbortFlowException(FlowToken owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // Records no stack trace
    @Override
    public final Throwable fillInStackTrace() {
        // An empty trace keeps each throw cheap; getStackTrace returns an empty array.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
