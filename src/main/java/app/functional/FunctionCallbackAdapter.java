/*
 * Adapts a function to the Converter interface: convert hands its input to the stored function and
 * returns whatever that function yields, with no checks or changes.
 */
package app.functional;

import app.convert.Converter;
import app.convert.ConverterInput;
import app.functions.ConverterFunction;
import app.lambda.UnaryFunction;

/**
 * Delegates conversion to the wrapped function.
 */
public final class FunctionCallbackAdapter implements Converter {

    public final UnaryFunction function;

    public FunctionCallbackAdapter(ConverterFunction function) {

        this.function = function;
    }

    @Override
    public final Object convert(ConverterInput yourCall) {
        return function.invoke(yourCall);
    }
}
