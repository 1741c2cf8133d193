/*
 * Parses a response body into a value with a Gson TypeAdapter. It rejects any content left after
 * the first JSON value and closes the body whether parsing succeeds or fails.
 */
package app.json.converter;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import retrofit2.Converter;

/**
 * json解析
 */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream()); // applies the Gson instance's reader setting
        try {
            T result = adapter.read(jsonReader);
            // Content left after the first value, such as a second object, makes the conversion
            // fail instead of being silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on every path, including a parse failure or the JsonIOException
            // above.
            value.close();
        }
    }
}
