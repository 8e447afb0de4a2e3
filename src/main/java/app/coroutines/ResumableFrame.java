/*
 * Frames form a chain through completion, each pointing to the frame to resume after it.
 */
package app.coroutines;

/**
 * One frame of a suspended call: invokeSuspend re-enters the call with the result it waited for;
 * completion is the frame to resume after it.
 */
public abstract class ResumableFrame implements Resumable {
    public final Resumable completion;

    public ResumableFrame(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
