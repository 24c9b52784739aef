/*
 * Gson adapter that reads an identity sent as a JSON string of decimal digits into a positive Long
 * and writes it back as a JSON string.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SowingIdentityAdapter : TypeAdapter<Long>() {
    override fun write(writer: JsonWriter, value: Long?) {
        // Null becomes JSON null. Any other value becomes its decimal text, so 42 is written as
        // "42".
        if (value == null) writer.nullValue() else writer.value(value.toString())
    }

    /**
     * A string such as "9223372036854775808" overflows Long and "0" fails the positive check, so
     * both throw.
     */
    override fun read(reader: JsonReader): Long {
        // JSON numbers and nulls are refused, so "12" parses but 12 does not.
        if (reader.peek() != JsonToken.STRING) throw JsonParseException("Expected a string identity at ${reader.path}")
        // Only non-empty strings of plain decimal digits are accepted, so signs are rejected.
        return reader.nextString().takeIf { it.isNotEmpty() && it.all { c -> c in '0'..'9' } }
            ?.toLongOrNull()
            ?.takeIf { it > 0 }
            ?: throw JsonParseException("Invalid positive int64 identity at ${reader.path}")
    }
}
