/*
 * Reads and writes RspGpConversationItem JSON objects with the keys type, id, text and createdBy.
 * The integer and string keys go through shared Moshi delegates. createdBy is handed to the
 * adapter Moshi supplies for RspGpConversationItemCreator, so the nested object is parsed inside
 * this loop. Unknown keys are skipped, and absent keys leave their properties null.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspGpConversationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspGpConversationItem>() {

    /**
     * Positions 0 to 3 match the when branches in fromJson: 0 is type and 3 is createdBy.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "id", "text", "createdBy")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    /**
     * This one adapter serves both id and text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableRspGpConversationItemCreatorAdapter: JsonAdapter<RspGpConversationItemCreator?> =
        moshi.adapter(RspGpConversationItemCreator::class.java, emptySet(), "createdBy")

    /**
     * The capacity of 43 is 21 characters for the prefix, 21 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RspGpConversationItem").append(')')
    }

    override fun fromJson(reader: JsonReader): RspGpConversationItem {
        var type: Int? = null
        var id: String? = null
        var text: String? = null
        // createdBy stays null unless the key is present, and a repeated key keeps its last value.
        var createdBy: RspGpConversationItemCreator? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableIntAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                // The nested adapter consumes the whole creator object, including its braces,
                // before control returns to this loop.
                3 -> createdBy = nullableRspGpConversationItemCreatorAdapter.fromJson(reader)
                -1 -> {
                    // Note: These should be consumed _before_ calling endObject()
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspGpConversationItem(
            type = type,
            id = id,
            text = text,
            createdBy = createdBy
        )
    }

    /**
     * Throws on a null value instead of writing JSON null. The four keys are always emitted in
     * this order, with createdBy written as a nested object.
     */
    override fun toJson(writer: JsonWriter, value_: RspGpConversationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("createdBy")
        nullableRspGpConversationItemCreatorAdapter.toJson(writer, value_.createdBy)
        writer.endObject()
    }
}
