/*
 * Reads and writes ReqInvite as a JSON object whose single "user" field is delegated to the Moshi
 * adapter for ReqInviteUser. fromJson walks the object key by key, ignores unknown keys, and fails
 * when user is null or absent; toJson refuses a null value.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqInviteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqInvite>() {
    /**
     * selectName returns the index of the matched name, here 0 for "user", or -1 for any other
     * key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user")

    private val reqInviteUserAdapter: JsonAdapter<ReqInviteUser> =
        moshi.adapter<ReqInviteUser>(
            ReqInviteUser::class.java,
            emptySet(),
            "user",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReqInvite)"

    override fun fromJson(reader: JsonReader): ReqInvite {
        var user: ReqInviteUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = reqInviteUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown keys and their values are skipped so extra fields don't break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate user key keeps the last value; a missing one throws here.
        return ReqInvite(user ?: throw Util.missingProperty("user", "user", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReqInvite?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        reqInviteUserAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
