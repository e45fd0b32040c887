/*
 * Converts ReqChangeAccepted to and from a JSON object whose only key is change_accepted, and
 * hands the boolean itself to an adapter obtained from Moshi. Reading walks the object's names,
 * keeps the change_accepted value and skips every other name with its value. Writing always emits
 * exactly that one key, even when the value is false.
 */
package com.alvoria.core_networking.dto.request.modified_number

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqChangeAcceptedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqChangeAccepted>() {
    /**
     * In selectName results, index 0 means this name and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("change_accepted")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "changeAccepted")

    override fun toString(): String = "GeneratedJsonAdapter(ReqChangeAccepted)"

    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun fromJson(reader: JsonReader): ReqChangeAccepted {
        // Stays null until the key is read, so an absent key can be detected after the loop; a
        // repeated key overwrites the earlier value.
        var changeAccepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    changeAccepted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("changeAccepted", "change_accepted",
                            reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws a missing-property error here, while an explicit JSON null was
        // already rejected inside the loop.
        return ReqChangeAccepted(
            changeAccepted = changeAccepted ?: throw Util.missingProperty("changeAccepted",
                "change_accepted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReqChangeAccepted?) {
        // The adapter is non-null, so a caller with a nullable value must wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("change_accepted")
        booleanAdapter.toJson(writer, value.changeAccepted)
        writer.endObject()
    }
}
