/*
 * Reads and writes RspGpPracticeUserOnlineStatus as a JSON object with a single "lastOnlineAt"
 * key. The Date conversion itself goes to whatever Date adapter the supplied Moshi provides. That
 * adapter is fetched once, at construction. This class only handles the object framing and the key
 * matching.
 */
package com.alvoria.core_networking.dto.response.alvoria.practice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RspGpPracticeUserOnlineStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RspGpPracticeUserOnlineStatus>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastOnlineAt"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "lastOnlineAt"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(${"RspGpPracticeUserOnlineStatus"})"

    override fun fromJson(reader: JsonReader): RspGpPracticeUserOnlineStatus {
        var lastOnlineAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastOnlineAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so skipName is required
                    // before skipValue discards the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If lastOnlineAt was missing, the object is still built with a null timestamp; an empty
        // object {} gives the same result.
        return RspGpPracticeUserOnlineStatus(
            lastOnlineAt = lastOnlineAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspGpPracticeUserOnlineStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastOnlineAt")
        nullableDateAdapter.toJson(writer, value_.lastOnlineAt)
        writer.endObject()
    }
}
