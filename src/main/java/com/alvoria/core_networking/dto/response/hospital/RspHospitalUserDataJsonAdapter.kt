/*
 * Converts RspHospitalUserData to and from JSON by streaming through the reader and writer,
 * without reflection. fromJson walks the object once, matches each key against the options table
 * by index and fills the matching local variable. Unknown keys are skipped, so extra server fields
 * do not cause an error. All five properties share one nullable list-of-Long adapter that is
 * obtained from Moshi at construction. toJson writes the same five keys in a fixed order and
 * rejects a null value up front.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspHospitalUserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspHospitalUserData>() {
    /**
     * Key order defines the indices that selectName returns: readable is 0 and invite_requested is
     * 4, so reordering these strings requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("readable_hospital_ids",
            "editable_hospital_ids", "adminable_hospital_ids", "favourited_hospital_ids",
            "invite_requested_hospital_ids")

    /**
     * One adapter serves all five fields because they share the type List<Long>?; the boxed Long
     * class is used because a generic type argument cannot be primitive.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "readableHospitalIds")

    override fun toString(): String = ("GeneratedJsonAdapter(" + "RspHospitalUserData" + ")")

    override fun fromJson(reader: JsonReader): RspHospitalUserData {
        // Every field starts as null, so a key missing from the JSON yields a null list rather
        // than an error.
        var readableHospitalIds: List<Long>? = null
        var editableHospitalIds: List<Long>? = null
        var adminableHospitalIds: List<Long>? = null
        var favouriteHospitalIds: List<Long>? = null
        var inviteRequestedHospitalIds: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"readable_hospital_ids":[1,2],"x":5} gives index 0 and then -1, producing
            // readable [1,2] and four null lists; a repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // readable_hospital_ids
                    readableHospitalIds = nullableListOfLongAdapter.fromJson(reader)
                }
                1 -> {
                    // editable_hospital_ids
                    editableHospitalIds = nullableListOfLongAdapter.fromJson(reader)
                }
                2 -> {
                    // adminable_hospital_ids
                    adminableHospitalIds = nullableListOfLongAdapter.fromJson(reader)
                }
                3 -> {
                    // favourited_hospital_ids
                    favouriteHospitalIds = nullableListOfLongAdapter.fromJson(reader)
                }
                4 -> {
                    // invite_requested_hospital_ids
                    inviteRequestedHospitalIds = nullableListOfLongAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspHospitalUserData(
            readableHospitalIds = readableHospitalIds,
            editableHospitalIds = editableHospitalIds,
            adminableHospitalIds = adminableHospitalIds,
            favouriteHospitalIds = favouriteHospitalIds,
            inviteRequestedHospitalIds = inviteRequestedHospitalIds
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspHospitalUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("readable_hospital_ids")
        nullableListOfLongAdapter.toJson(writer, value_.readableHospitalIds)
        writer.name("editable_hospital_ids")
        nullableListOfLongAdapter.toJson(writer, value_.editableHospitalIds)
        writer.name("adminable_hospital_ids")
        nullableListOfLongAdapter.toJson(writer, value_.adminableHospitalIds)
        writer.name("favourited_hospital_ids")
        nullableListOfLongAdapter.toJson(writer, value_.favouriteHospitalIds)
        writer.name("invite_requested_hospital_ids")
        nullableListOfLongAdapter.toJson(writer, value_.inviteRequestedHospitalIds)
        writer.endObject()
    }
}
