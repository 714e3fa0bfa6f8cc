/*
 * Converts a Gson JsonElement into an object of the requested Type, signalling failure with
 * JsonParseException.
 */
package unnamed;

import com.google.gson.JsonElement;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonDeserializationContext {
   <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException;
}
