package app.functions;

import app.lambda.UnaryFunction;

/**
 * The function an app.functional.FunctionCallbackAdapter converts with.
 */
public interface ConverterFunction extends UnaryFunction {
}
