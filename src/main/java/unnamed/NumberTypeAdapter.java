/*
 * Gson adapter that reads JSON numbers, and strings holding numbers, as Number without fixing
 * their concrete type.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        switch (token) {
            case NUMBER:
            case STRING:
                // LazilyParsedNumber keeps the text and parses it only when a value is asked for,
                // so "12" reads fine here and a string like "abc" fails only at that later call.
                return new LazilyParsedNumber(jsonReader.nextString());
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                throw new JsonSyntaxException("Expecting number, got: " + token);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Number number) throws IOException {
        // JsonWriter writes a null Number as JSON null.
        jsonWriter.value(number);
    }
}
