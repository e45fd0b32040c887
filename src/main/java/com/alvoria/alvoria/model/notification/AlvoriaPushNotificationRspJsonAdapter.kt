/*
 * Reads and writes AlvoriaPushNotificationRsp as JSON with Moshi, using one shared nullable String
 * adapter for all six fields. fromJson walks the object's names, stores each known one, skips
 * unknown ones and leaves absent ones null. toJson writes the six names in a fixed order and
 * stores message under the key body.
 */
package com.alvoria.alvoria.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlvoriaPushNotificationRspJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlvoriaPushNotificationRsp>() {
    /**
     * Order matters here. selectName returns the index of a name in this list, so the when
     * branches 0 to 5 in fromJson must follow the same order; for example, "title" gives 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feature", "body", "title", "deepLink", "notificationId", "notificationType"
    )

    /**
     * Looked up once per adapter and reused for every field, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "feature")

    public override fun toString(): String
            = "GeneratedJsonAdapter(AlvoriaPushNotificationRsp)"

    override fun fromJson(reader: JsonReader): AlvoriaPushNotificationRsp {
        reader.beginObject()
        var feature: String? = null
        var message: String? = null
        var title: String? = null
        var deepLink: String? = null
        var notificationId: String? = null
        var notificationType: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its variable.
            when (reader.selectName(options)) {
                0 -> feature = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> deepLink = nullableStringAdapter.fromJson(reader)
                4 -> notificationId = nullableStringAdapter.fromJson(reader)
                5 -> notificationType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader ends up after this object for any enclosing
        // parse.
        reader.endObject()
        // No field is required, so an empty object {} yields a response with all six fields null.
        return AlvoriaPushNotificationRsp(
            feature = feature,
            message = message,
            title = title,
            deepLink = deepLink,
            notificationId = notificationId,
            notificationType = notificationType,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlvoriaPushNotificationRsp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feature")
        nullableStringAdapter.toJson(writer, value_.feature)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("notificationId")
        nullableStringAdapter.toJson(writer, value_.notificationId)
        writer.name("notificationType")
        nullableStringAdapter.toJson(writer, value_.notificationType)
        writer.endObject()
    }
}
