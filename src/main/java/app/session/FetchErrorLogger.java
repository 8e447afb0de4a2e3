/*
 * Wraps the logging of a failed remote config fetch as a suspend block that takes a message
 * string. invoke builds a fresh instance through create, holding that message, and runs it at once
 * with UnitValue; invokeSuspend checks the result and writes the error to the log.
 */
package app.session;

import android.util.Log;

import app.coroutines.ResultChecks;
import app.coroutines.Resumable;
import app.coroutines.SuspendBlock;
import app.functions.BinaryFunction;
import app.runtime.UnitValue;

public final class FetchErrorLogger extends SuspendBlock implements BinaryFunction {
    public Object message;

    public FetchErrorLogger(Resumable completion) {
        super(2, completion);
    }

    @Override
    public Object invoke(Object input, Object completion) {
        // Each call gets its own instance, so one block object can be invoked repeatedly without
        // the messages overwriting each other.
        return ((FetchErrorLogger) create((String) input, (Resumable) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        FetchErrorLogger fetchErrorLogger = new FetchErrorLogger(completion);
        // Stored without a type check; the String cast in invokeSuspend throws if create was given
        // something else.
        fetchErrorLogger.message = value;
        return fetchErrorLogger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is checked before the message is logged.
        ResultChecks.throwOnFailure(result);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.message));
        return UnitValue.INSTANCE;
    }
}
