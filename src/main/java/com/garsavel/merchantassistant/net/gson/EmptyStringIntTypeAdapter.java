/*
 * Gson adapter that reads an Integer leniently: JSON numbers and numeric strings become ints,
 * while null, blank strings, unparseable strings and any other token all become 0. Writing emits
 * the value, or JSON null when it is null.
 */
package com.garsavel.merchantassistant.net.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 把空字符串转化为0
 **/
public final class EmptyStringIntTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public Integer read(final JsonReader reader) throws IOException {
        final Integer defaultIntValue = 0;
        final JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past this value.
            reader.nextNull();
            return defaultIntValue;
        } else if (token == JsonToken.NUMBER) {
            return reader.nextInt();
        } else if (token == JsonToken.STRING) {
            final String string = reader.nextString();
            if (string == null || string.trim().isEmpty()) {
                return defaultIntValue;
            }
            try {
                // "42" gives 42, but " 42 " or "4.5" fails here and falls through to the final
                // return of 0.
                return Integer.parseInt(string);
            } catch (final NumberFormatException ignored) {
            }
        } else {
            // Booleans, arrays and objects are skipped whole so the stream stays aligned for the
            // next field.
            reader.skipValue();
            return defaultIntValue;
        }
        return defaultIntValue;
    }

    @Override
    public void write(final JsonWriter writer, final Integer value) throws IOException {
        // Writing null produces JSON null rather than 0, so write does not mirror read.
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }
}
