/*
 * Reads and writes RspExcludedNumber as a JSON object with six snake_case keys. fromJson starts
 * every property at null and fills each one whose key matches by index in the options table. It
 * skips unknown keys, so no field is required. toJson writes all six keys in a fixed order and
 * emits null for absent values. Long, String and Date conversion goes to adapters fetched once
 * from the Moshi instance, and Date handling comes from whatever adapter that instance supplies
 * for Date.
 */
package com.alvoria.core_networking.dto.response.exclusion_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RspExcludedNumberJsonAdapter(moshi: Moshi) : JsonAdapter<RspExcludedNumber>() {
    /**
     * Order matters: selectName returns a name's position here, and the when branches map 0 to id
     * through 5 to name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "hospital_id",
        "created_at", "updated_at", "name")
    /**
     * javaObjectType requests the boxed Long so that JSON null can be held; id and hospital_id
     * share this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "number")
    /**
     * Shared by created_at and updated_at.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "createdAt")

    override fun toString(): String {
        // Capacity 39 fits "GeneratedJsonAdapter(" (21) + "RspExcludedNumber" (17) + ")" (1).
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("RspExcludedNumber").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RspExcludedNumber {
        var id: Long? = null
        var number: String? = null
        var hospitalId: Long? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, since each branch simply
            // reassigns.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> hospitalId = nullableLongAdapter.fromJson(reader)
                3 -> createdAt = nullableDateAdapter.fromJson(reader)
                4 -> updatedAt = nullableDateAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the name is not in options, so both name and value are skipped to
                    // leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspExcludedNumber(
            id = id,
            number = number,
            hospitalId = hospitalId,
            createdAt = createdAt,
            updatedAt = updatedAt,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspExcludedNumber?) {
        // A null value_ throws instead of producing JSON null; wrap with nullSafe() to write
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("hospital_id")
        nullableLongAdapter.toJson(writer, value_.hospitalId)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
