/*
 * Holds one shared function instance, which is checked for an arity of 3 at class load before it
 * is published.
 */
package flow;

import intrinsics.TypeIntrinsics;

import kotlin.jvm.functions.Function1;

public abstract class FlowSingletons {
    public static final Function1 sharedInstance;

    static {
        SharedFunction function = SharedFunction.INSTANCE;
        TypeIntrinsics.checkFunctionArity(3, function);
        sharedInstance = function;
    }
}
