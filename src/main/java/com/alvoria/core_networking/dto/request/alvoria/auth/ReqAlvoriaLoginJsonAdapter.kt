/*
 * Maps ReqAlvoriaLogin to and from a JSON object with two required string keys, "email" and
 * "password", sharing one Moshi string adapter for both. The keys may arrive in any order; the
 * loop fills each local as its key is seen and ignores other keys. Only after the closing brace
 * does it demand both values, so a payload with just "email" fails on the missing "password".
 * Writing emits "email" first, then "password".
 */
package com.alvoria.core_networking.dto.request.alvoria.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqAlvoriaLoginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqAlvoriaLogin>() {
    /**
     * Indices follow this order: selectName yields 0 for "email", 1 for "password" and -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Capacity 36 is 21 + 14 + 1, the length of "GeneratedJsonAdapter(ReqAlvoriaLogin)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReqAlvoriaLogin").append(')')
    }

    override fun fromJson(reader: JsonReader): ReqAlvoriaLogin {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    // A JSON null for password is caught here with its own key in the error,
                    // separate from the missing-key case below.
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReqAlvoriaLogin(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqAlvoriaLogin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
