/*
 * An abstract base that stores a fixed argument count, which TypeIntrinsics.checkFunctionArity
 * compares against.
 */
package lambdas;

/**
 * A compiled lambda and the number of arguments it takes.
 */
public abstract class ContinuationImpl {
    public final int arity;

    public ContinuationImpl(int arity) {
        this.arity = arity;
    }
}
