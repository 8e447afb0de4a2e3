package suspend;

import coroutine.Resumable;

/**
 * One frame of a suspended call: invokeSuspend re-enters the call with the result it waited for.
 */
public abstract class SuspendFrame implements Resumable {
    public final Resumable completion;

    public SuspendFrame(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
