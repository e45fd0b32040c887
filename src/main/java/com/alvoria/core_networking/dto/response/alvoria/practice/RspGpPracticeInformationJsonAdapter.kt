/*
 * Converts RspGpPracticeInformation to and from a JSON object. fromJson reads keys in any order
 * and matches each against a fixed name table. It passes the value to a per-field adapter taken
 * from the supplied Moshi at construction. The list adapter decodes each element with whatever
 * adapter Moshi resolves for RspGpPracticeUserOnlineStatus. A missing key leaves its property
 * null.
 */
package com.alvoria.core_networking.dto.response.alvoria.practice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspGpPracticeInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RspGpPracticeInformation>() {

    /**
     * Positions here are the contract with the when branches in fromJson: 0 is isOpenToReplies and
     * 1 is the list, so reordering these names needs matching branch changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isOpenToReplies", "practiceUserOnlineStatus"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isOpenToReplies"
    )

    /**
     * MutableList and List are both java.util.List at runtime, so this parameterized type matches
     * the declared List property.
     */
    private val nullableListOfRspGpPracticeUserOnlineStatusAdapter:
            JsonAdapter<List<RspGpPracticeUserOnlineStatus>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, RspGpPracticeUserOnlineStatus::class.java
        ), emptySet(), "onlineStatuses"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(${"RspGpPracticeInformation"})"

    override fun fromJson(reader: JsonReader): RspGpPracticeInformation {
        var isOpenToReplies: Boolean? = null
        var onlineStatuses: List<RspGpPracticeUserOnlineStatus>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isOpenToReplies = nullableBooleanAdapter.fromJson(reader)
                1 -> onlineStatuses = nullableListOfRspGpPracticeUserOnlineStatusAdapter
                    .fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched key, so the name is
                    // skipped before its value; a repeated known key simply overwrites the earlier
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspGpPracticeInformation(
            isOpenToReplies = isOpenToReplies,
            onlineStatuses = onlineStatuses
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspGpPracticeInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isOpenToReplies")
        nullableBooleanAdapter.toJson(writer, value_.isOpenToReplies)
        writer.name("practiceUserOnlineStatus")
        nullableListOfRspGpPracticeUserOnlineStatusAdapter.toJson(writer, value_.onlineStatuses)

        writer.endObject()
    }
}
