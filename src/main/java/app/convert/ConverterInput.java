package app.convert;

/**
 * What a Converter takes.
 */
public interface ConverterInput {
}
