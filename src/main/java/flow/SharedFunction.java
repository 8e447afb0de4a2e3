/*
 * A stateless identity function shared through one static instance: invoke returns its argument
 * unchanged, including null.
 */
package flow;

import kotlin.jvm.functions.Function1;

/**
 * The function FlowSingletons shares: it gives back its argument.
 */
public final class SharedFunction implements Function1 {
    public static final SharedFunction INSTANCE = new SharedFunction();

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
