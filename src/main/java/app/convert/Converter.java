/*
 * A single-method function from a ConverterInput to a result object.
 */
package app.convert;

/**
 * Turns one input into a value (app.functional.FunctionCallbackAdapter).
 */
public interface Converter {
    Object convert(ConverterInput input);
}
