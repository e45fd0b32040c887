/*
 * Converts RspFavouriteNumber to and from JSON for Moshi. fromJson walks the object once, matches
 * each key against a fixed options list, routes its value to one of four type adapters and builds
 * the data class from the collected locals. toJson writes all nine keys back in a fixed order
 * through the same adapters. The adapters are resolved once in the constructor, and calls keep no
 * other state.
 */
package com.alvoria.core_networking.dto.response.favourite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RspFavouriteNumberJsonAdapter(moshi: Moshi) : JsonAdapter<RspFavouriteNumber>() {
    /**
     * The position of each key here is the index selectName returns, so this order must match the
     * when branches in fromJson; for example "created_at" is index 7 and lands in createdAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "hospital_id", "extension", "name", "number_type", "marked_incorrect_counter",
        "called_counter", "created_at", "updated_at"
    )

    /**
     * The boxed Long type lets the adapter carry null, and one instance serves both id and
     * hospital_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "extension"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "markedIncorrectCounter"
    )

    /**
     * Date has no fixed JSON form of its own, so the Moshi passed in must supply an adapter for
     * it, and that adapter decides how created_at and updated_at look on the wire.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "createdAt"
    )

    /**
     * Capacity 40 is the exact length of the result: 20 characters for the prefix, 18 for the
     * class name and 2 for the parentheses.
     */
    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RspFavouriteNumber")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RspFavouriteNumber {
        var id: Long? = null
        var hospitalId: Long? = null
        var extension: String? = null
        var name: String? = null
        var numberType: String? = null
        var markedIncorrectCounter: Int? = null
        var calledCounter: Int? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its local null, and a repeated key overwrites
            // the earlier value because each branch simply reassigns it.
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableLongAdapter.fromJson(reader)

                1 -> hospitalId = this.nullableLongAdapter.fromJson(reader)

                2 -> extension = this.nullableStringAdapter.fromJson(reader)

                3 -> name = this.nullableStringAdapter.fromJson(reader)

                4 -> numberType = this.nullableStringAdapter.fromJson(reader)

                5 -> markedIncorrectCounter = this.nullableIntAdapter.fromJson(reader)

                6 -> calledCounter = this.nullableIntAdapter.fromJson(reader)

                7 -> createdAt = this.nullableDateAdapter.fromJson(reader)

                8 -> updatedAt = this.nullableDateAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspFavouriteNumber(
            id = id,
            hospitalId = hospitalId,
            extension = extension,
            name = name,
            numberType = numberType,
            markedIncorrectCounter = markedIncorrectCounter,
            calledCounter = calledCounter,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspFavouriteNumber?) {
        if (value_ == null) {
            // Only the object itself must be non-null; a caller that may pass null has to wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those null pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value_.id)
        writer.name("hospital_id")
        this.nullableLongAdapter.toJson(writer, value_.hospitalId)
        writer.name("extension")
        this.nullableStringAdapter.toJson(writer, value_.extension)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("number_type")
        this.nullableStringAdapter.toJson(writer, value_.numberType)
        writer.name("marked_incorrect_counter")
        this.nullableIntAdapter.toJson(writer, value_.markedIncorrectCounter)
        writer.name("called_counter")
        this.nullableIntAdapter.toJson(writer, value_.calledCounter)
        writer.name("created_at")
        this.nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        this.nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
