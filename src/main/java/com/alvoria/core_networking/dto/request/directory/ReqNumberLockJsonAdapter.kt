/*
 * Reads and writes ReqNumberLock as a JSON object with one required boolean under "locked", using
 * Moshi's Boolean adapter for the value itself. fromJson collects the value while scanning keys,
 * skips unknown keys, and constructs the object only after endObject. A missing key or a null
 * value therefore ends in an exception rather than defaulting to false. toJson rejects a null
 * ReqNumberLock and otherwise writes exactly the one key.
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ReqNumberLock].
 */
class ReqNumberLockJsonAdapter(moshi: Moshi) : JsonAdapter<ReqNumberLock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locked")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "locked")

    override fun toString(): String = "GeneratedJsonAdapter(${"ReqNumberLock"})"

    override fun fromJson(reader: JsonReader): ReqNumberLock {
        // This is nullable so that an absent key can be told apart from false.
        var locked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "locked",
                    "locked",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReqNumberLock(
            locked = locked ?: throw Util.missingProperty("locked", "locked", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqNumberLock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locked")
        booleanAdapter.toJson(writer, value_.locked)
        writer.endObject()
    }
}
