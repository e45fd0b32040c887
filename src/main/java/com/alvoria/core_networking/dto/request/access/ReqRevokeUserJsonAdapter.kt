/*
 * Converts ReqRevokeUser to and from a JSON object whose only recognized key is "data", handing
 * that value to the Moshi adapter for ReqRevokeUserData. Reading walks the keys, skips unknown
 * ones with their values, and throws if "data" is null or never appears; a repeated "data" key
 * leaves the last value. Writing throws when given a null value and otherwise always emits the
 * single "data" key.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqRevokeUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqRevokeUser>() {
    /**
     * selectName returns a key's position in this list, so 0 means "data" and any other key yields
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val reqRevokeUserDataAdapter: JsonAdapter<ReqRevokeUserData> =
        moshi.adapter(ReqRevokeUserData::class.java, emptySet(), "data")

    /**
     * Capacity 35 is 21 + 13 + 1, the length of "GeneratedJsonAdapter(ReqRevokeUser)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ReqRevokeUser").append(')')
    }

    override fun fromJson(reader: JsonReader): ReqRevokeUser {
        var data_: ReqRevokeUserData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = reqRevokeUserDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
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
        return ReqRevokeUser(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqRevokeUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        reqRevokeUserDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
