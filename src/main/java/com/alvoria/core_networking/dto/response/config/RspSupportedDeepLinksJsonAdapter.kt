/*
 * Reads and writes RspSupportedDeepLinks as JSON, mapping the hyphenated keys onto three list
 * properties. A single List<String> adapter, built with Types.newParameterizedType, handles all
 * three fields. fromJson fills whichever keys appear, in any order, and skips the rest. toJson
 * always writes all three keys, including nulls.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspSupportedDeepLinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspSupportedDeepLinks>() {

    /**
     * The position in this list is the index selectName returns: 0 is confirm-email, 1 is
     * clinical-conversation and 2 is inbox, matching the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("confirm-email", "clinical-conversation", "inbox")

    /**
     * confirmEmail is passed only as the field name for this lookup; the same adapter is reused
     * for the other two lists.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "confirmEmail"
        )

    override fun fromJson(reader: JsonReader): RspSupportedDeepLinks {
        var confirmEmail: List<String>? = null
        var clinicalConversation: List<String>? = null
        var inbox: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> confirmEmail = nullableListOfStringAdapter.fromJson(reader)
                1 -> clinicalConversation = nullableListOfStringAdapter.fromJson(reader)
                2 -> inbox = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, because each occurrence overwrites the local
        // variable.
        return RspSupportedDeepLinks(
            confirmEmail = confirmEmail,
            clinicalConversation = clinicalConversation,
            inbox = inbox
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspSupportedDeepLinks?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("confirm-email")
        nullableListOfStringAdapter.toJson(writer, value_.confirmEmail)
        writer.name("clinical-conversation")
        nullableListOfStringAdapter.toJson(writer, value_.clinicalConversation)
        writer.name("inbox")
        nullableListOfStringAdapter.toJson(writer, value_.inbox)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("RspSupportedDeepLinks").append(')')
        }
}
