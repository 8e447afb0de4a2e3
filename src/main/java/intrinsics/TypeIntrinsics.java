/*
 * Checks a function's arity before use. A ContinuationImpl whose arity differs from the expected
 * count raises ClassCastException naming its class; any other object, including null, passes
 * through unchanged.
 */
package intrinsics;

import lambdas.ContinuationImpl;

/**
 * Checks that a compiled lambda takes the expected number of arguments.
 */
public final class TypeIntrinsics {
    private TypeIntrinsics() {
    }

    public static Object checkFunctionArity(int arity, Object function) {
        if (function instanceof ContinuationImpl && ((ContinuationImpl) function).arity != arity) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
        return function;
    }
}
