/*
 * Converts RspExcludedNumber to and from a JSON object for Moshi. Three delegate adapters are
 * resolved once from the given Moshi when the adapter is constructed. fromJson matches each key
 * against a fixed name table, keeps the values in locals, and builds the object after the reader
 * leaves it. toJson writes the six keys in a fixed order.
 */
package com.alvoria.core_networking.dto.response.directory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

public class RspExcludedNumberJsonAdapter(moshi: Moshi) : JsonAdapter<RspExcludedNumber>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "hospital_id", "created_at",
            "updated_at", "name")

    /**
     * One long adapter serves both id and hospital_id, and one string adapter serves both number
     * and name.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "number")
    /**
     * Moshi has no built-in Date adapter, so construction fails unless the given Moshi can supply
     * one for Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("RspExcludedNumber").append(')')
        }

    override fun fromJson(reader: JsonReader): RspExcludedNumber {
            reader.beginObject()
            var `id`: Long? = null
            var `number`: String? = null
            var `hospitalId`: Long? = null
            var `createdAt`: Date? = null
            var `updatedAt`: Date? = null
            var `name`: String? = null
            while (reader.hasNext()) {
                // A listed key yields its index and any other key yields -1; a repeated key
                // overwrites the earlier value.
                when (reader.selectName(options)) {
                    0 -> `id` = nullableLongAdapter.fromJson(reader)
                    1 -> `number` = nullableStringAdapter.fromJson(reader)
                    2 -> `hospitalId` = nullableLongAdapter.fromJson(reader)
                    3 -> `createdAt` = nullableDateAdapter.fromJson(reader)
                    4 -> `updatedAt` = nullableDateAdapter.fromJson(reader)
                    5 -> `name` = nullableStringAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it together with its value.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            // Keys that never appeared stay null, so {"id":5,"extra":1} gives id 5, every other
            // field null, and "extra" dropped.
            reader.endObject()
            return RspExcludedNumber(
                `id` = `id`,
                `number` = `number`,
                `hospitalId` = `hospitalId`,
                `createdAt` = `createdAt`,
                `updatedAt` = `updatedAt`,
                `name` = `name`,
            )
        }

    /**
     * A null argument throws instead of being written; callers that need null go through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RspExcludedNumber?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("id")
            nullableLongAdapter.toJson(writer, value_.`id`)
            writer.name("number")
            nullableStringAdapter.toJson(writer, value_.`number`)
            writer.name("hospital_id")
            nullableLongAdapter.toJson(writer, value_.`hospitalId`)
            writer.name("created_at")
            nullableDateAdapter.toJson(writer, value_.`createdAt`)
            writer.name("updated_at")
            nullableDateAdapter.toJson(writer, value_.`updatedAt`)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value_.`name`)
            writer.endObject()
        }

}
