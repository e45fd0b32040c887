/*
 * Serializes ReqSendInvite as a JSON object with one key, "user", whose value is read and written
 * by the adapter Moshi supplies for ReqSendInviteEmail. Parsing skips any other key with its value
 * and throws when "user" is null or never appears, the last occurrence winning if it repeats.
 * Writing throws on a null ReqSendInvite and otherwise emits "user" followed by the nested object.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSendInviteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqSendInvite>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val reqSendInviteEmailAdapter: JsonAdapter<ReqSendInviteEmail> =
        moshi.adapter(ReqSendInviteEmail::class.java, emptySet(), "user")

    /**
     * Capacity 35 is 21 + 13 + 1, the length of "GeneratedJsonAdapter(ReqSendInvite)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ReqSendInvite").append(')')
    }

    override fun fromJson(reader: JsonReader): ReqSendInvite {
        var user: ReqSendInviteEmail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = reqSendInviteEmailAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader sits past this object before the
        // required-field check runs.
        reader.endObject()
        return ReqSendInvite(
            user = user ?: throw Util.missingProperty("user", "user", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqSendInvite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        reqSendInviteEmailAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
