/*
 * Converts between a JSON object of three access flags and RspHospitalPermission. fromJson matches
 * each key through the options table and checks that its value is not null as soon as it is read.
 * After the object closes, it throws if any of the three keys never appeared. toJson writes all
 * three flags back in the same order.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RspHospitalPermissionJsonAdapter(moshi: Moshi) : JsonAdapter<RspHospitalPermission>() {

    /**
     * Index order here is the branch number in fromJson: "readable" is 0, "editable" 1,
     * "adminable" 2, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "readable",
        "editable",
        "adminable"
    )

    /**
     * One primitive Boolean adapter serves all three flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "readable"
        )

    /**
     * Capacity 43 matches the output length: 21 characters of prefix, 21 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
            .append("RspHospitalPermission")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): RspHospitalPermission {
        var readable: Boolean? = null
        var editable: Boolean? = null
        var adminable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    readable = booleanAdapter.fromJson(reader)
                    // A null value is rejected at the key itself, before the rest of the object is
                    // read, whereas a key that is missing altogether is only caught after
                    // endObject.
                    if (readable == null) {
                        throw Util.unexpectedNull("readable", "readable", reader)
                    }
                }

                1 -> {
                    editable = booleanAdapter.fromJson(reader)
                    if (editable == null) {
                        throw Util.unexpectedNull("editable", "editable", reader)
                    }
                }

                2 -> {
                    adminable = booleanAdapter.fromJson(reader)
                    if (adminable == null) {
                        throw Util.unexpectedNull("adminable", "adminable", reader)
                    }
                }

                -1 -> {
                    // The unmatched name has not been consumed, so both it and its value are
                    // skipped; extra keys are ignored rather than breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"readable":true,"editable":false}, adminable is still null here, so missingProperty
        // is thrown for it even though the other two flags were read.
        return RspHospitalPermission(
            readable = readable ?: throw Util.missingProperty("readable", "readable", reader),
            editable = editable ?: throw Util.missingProperty("editable", "editable", reader),
            adminable = adminable ?: throw Util.missingProperty("adminable", "adminable", reader)
        )
    }

    /**
     * A null permission cannot be written by this adapter directly; callers that need it must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RspHospitalPermission?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("readable")
        booleanAdapter.toJson(writer, value_.readable)
        writer.name("editable")
        booleanAdapter.toJson(writer, value_.editable)
        writer.name("adminable")
        booleanAdapter.toJson(writer, value_.adminable)
        writer.endObject()
    }
}
