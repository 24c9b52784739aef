package com.garsavel.merchantassistant.net.response

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import xa.a_2
import xa.b_2

class SowingIdentityAdapter : TypeAdapter<Long>() {
    override fun write(writer: b_2, value: Long?) {
        if (value == null) writer.r() else writer.N(value.toString())
    }

    override fun read(reader: a_2): Long {
        // Only a JSON string token is accepted, so an id sent as a number fails.
        if (reader.S() != JsonToken.STRING) throw JsonParseException("Expected a string identity at ${reader.k()}")
        // Only non-empty strings of plain decimal digits are accepted, so signs are rejected.
        return reader.Q().takeIf { it.isNotEmpty() && it.all { c -> c in '0'..'9' } }
            ?.toLongOrNull()
            ?.takeIf { it > 0 }
            ?: throw JsonParseException("Invalid positive int64 identity at ${reader.k()}")
    }
}
