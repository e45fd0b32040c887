/*
 * Converts ReqInviteUser to and from a JSON object with one required string field, email, using
 * Moshi's String adapter. Parsing accepts keys in any order, skips unrecognised ones, and throws a
 * JsonDataException if email is null or never seen; serialising a null value throws
 * NullPointerException.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqInviteUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqInviteUser>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "email",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReqInviteUser)"

    override fun fromJson(reader: JsonReader): ReqInviteUser {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for email throws immediately, before the rest of the object
                    // is read.
                    email =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the loop never assigns email, so missingProperty is thrown here after
        // endObject.
        return ReqInviteUser(email ?: throw Util.missingProperty("email", "email", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReqInviteUser?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
