/*
 * Moshi adapter that turns ReqPasswordReset into a JSON object with one required string "email"
 * and back. Parsing uses the same select-by-index loop as the email adapters: index 0 reads the
 * string and -1 skips unknown keys. The object is closed before the result is built. A null email
 * and an absent one raise different errors.
 */
package com.alvoria.core_networking.dto.request.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqPasswordResetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqPasswordReset>() {
    private val options = JsonReader.Options.of("email")
    /**
     * This adapter returns null for a JSON null, and the elvis check in fromJson catches that
     * case.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ReqPasswordReset)") }

    override fun fromJson(reader: JsonReader): ReqPasswordReset {
        var `email`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `email` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"email":"x"} the result holds "x"; with {} this throws a missing-property error.
        return ReqPasswordReset(
            `email` = `email` ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqPasswordReset?) {
        // A null root value is rejected; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.`email`)
        writer.endObject()
    }
}
