/*
 * A Gson TypeAdapter for Number. It writes values unchanged and reads them as lazily parsed
 * numbers, which keep the JSON text until a numeric type is asked for.
 */
package base;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson number adapter: writes a number as is and reads one back without choosing its type.
 */
public class BaseAdapter extends TypeAdapter<Number> {

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        // JSON null is consumed and returned as Java null, leaving the reader just past it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString accepts a number token, so 12.50 stays as the text "12.50" until intValue or
        // doubleValue parses it.
        return new LazilyParsedNumber(in.nextString());
    }

    /**
     * This adapter with JSON null handled before it.
     */
    public Object wrap() {
        return nullSafe();
    }
}
