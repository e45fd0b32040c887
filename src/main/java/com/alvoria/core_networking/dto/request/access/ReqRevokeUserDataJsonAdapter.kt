/*
 * Converts ReqRevokeUserData to and from JSON, mapping hospitalId to workspace_id and userId to
 * induction_id. One primitive-long Moshi adapter serves both fields. fromJson collects each value
 * into a nullable local while scanning keys in any order, then builds the object only if both were
 * seen and non-null; toJson writes both fields in a fixed order.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqRevokeUserDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqRevokeUserData>() {
    /**
     * Index order matters: 0 is workspace_id and 1 is induction_id in the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "workspace_id",
            "induction_id",
        )

    /**
     * Shared by both fields, since each is a non-null Long.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "hospitalId",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReqRevokeUserData)"

    override fun fromJson(reader: JsonReader): ReqRevokeUserData {
        var hospitalId: Long? = null
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hospitalId =
                        longAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("hospitalId", "workspace_id", reader)
                }
                1 -> {
                    userId =
                        longAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("userId", "induction_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"workspace_id": 7} userId stays null, so missingProperty names userId and
        // induction_id.
        return ReqRevokeUserData(
            hospitalId = hospitalId ?: throw Util.missingProperty("hospitalId", "workspace_id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "induction_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReqRevokeUserData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always workspace_id then induction_id, e.g.
        // {"workspace_id":7,"induction_id":9}.
        writer.beginObject()
        writer.name("workspace_id")
        longAdapter.toJson(writer, value.hospitalId)
        writer.name("induction_id")
        longAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
