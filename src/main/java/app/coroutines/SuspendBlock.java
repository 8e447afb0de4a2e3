/*
 * Adds an arity to a frame. A subclass that can be started for one call must override create,
 * because the base version always throws UnsupportedOperationException.
 */
package app.coroutines;

/**
 * A suspending block of the given arity: create makes the frame for one call's arguments.
 */
public abstract class SuspendBlock extends ResumableFrame {
    public final int arity;

    public SuspendBlock(int arity, Resumable completion) {
        super(completion);
        this.arity = arity;
    }

    public Resumable create(Object value, Resumable completion) {
        throw new UnsupportedOperationException("create(Object, Resumable) has not been overridden");
    }
}
