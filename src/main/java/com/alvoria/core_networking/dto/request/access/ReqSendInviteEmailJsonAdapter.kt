/*
 * Reads and writes ReqSendInviteEmail as a JSON object holding one string under "email". Parsing
 * walks the keys, discards unrecognized ones with their values, and throws when "email" is null or
 * absent; if "email" repeats, the last value wins. Writing refuses a null value unless wrapped
 * with nullSafe() and always emits the single "email" key.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSendInviteEmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqSendInviteEmail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Capacity 40 is 21 + 18 + 1, the length of "GeneratedJsonAdapter(ReqSendInviteEmail)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReqSendInviteEmail").append(')')
    }

    override fun fromJson(reader: JsonReader): ReqSendInviteEmail {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The string adapter comes from Moshi, so a JSON null here returns null and is
                    // rejected just below rather than stored.
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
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
        return ReqSendInviteEmail(
            email = email ?: throw Util.missingProperty("email", "email", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqSendInviteEmail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
