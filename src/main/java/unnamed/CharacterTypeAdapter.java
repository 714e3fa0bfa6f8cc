/*
 * Gson adapter that reads a one-character JSON string as a Character and writes it back as a
 * string, with JSON null mapped to null both ways.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class CharacterTypeAdapter extends TypeAdapter<Character> {
    public CharacterTypeAdapter() {
    }

    @Override
    public Character read(JsonReader in) throws IOException {
        if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String str = in.nextString();
            // Both "" and "ab" throw; a number token such as 7 also passes through nextString and
            // reads as '7'.
            if(str.length() != 1) {
                throw new JsonSyntaxException("Expecting character, got: " + str);
            } else {
                return str.charAt(0);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Character value) throws IOException {
        out.value(value == null?null:String.valueOf(value));
    }
}
