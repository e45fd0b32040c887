/*
 * Reads and writes RspNumber as a JSON object for Moshi, mapping the snake_case keys to the eleven
 * properties. Construction resolves five delegate adapters, one per value type, from the given
 * Moshi, and both directions route each field through the matching one. Reading collects values
 * into locals while the object is open and builds the data class only after endObject. Writing
 * emits every key in the same order as the options table.
 */
package com.alvoria.core_networking.dto.response.directory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

public class RspNumberJsonAdapter(moshi: Moshi) : JsonAdapter<RspNumber>() {
    /**
     * Indices 0 to 10 of this list are what selectName returns in fromJson, so reordering or
     * inserting a name must be matched by renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "hospital_id", "extension", "name",
            "number_type", "marked_incorrect_counter", "called_counter", "favourited", "created_at", "updated_at",
            "locked")

    /**
     * Shared by id and hospital_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by extension, name and number_type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "extension")
    /**
     * Shared by both counters; a JSON null yields null rather than zero.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "markedIncorrectCounter")
    /**
     * Shared by favourited and locked.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "favourited")
    /**
     * Resolution fails at construction unless the Moshi instance has an adapter registered for
     * java.util.Date; both timestamps use it.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("RspNumber").append(')')
        }

    override fun fromJson(reader: JsonReader): RspNumber {
            reader.beginObject()
            var `id`: Long? = null
            var `hospitalId`: Long? = null
            var `extension`: String? = null
            var `name`: String? = null
            var `numberType`: String? = null
            var `markedIncorrectCounter`: Int? = null
            var `calledCounter`: Int? = null
            var `favourited`: Boolean? = null
            var `createdAt`: Date? = null
            var `updatedAt`: Date? = null
            var `locked`: Boolean? = null
            while (reader.hasNext()) {
                // For example, the key "called_counter" selects index 6 and sets calledCounter,
                // and a key seen twice keeps its last value.
                when (reader.selectName(options)) {
                    0 -> `id` = nullableLongAdapter.fromJson(reader)
                    1 -> `hospitalId` = nullableLongAdapter.fromJson(reader)
                    2 -> `extension` = nullableStringAdapter.fromJson(reader)
                    3 -> `name` = nullableStringAdapter.fromJson(reader)
                    4 -> `numberType` = nullableStringAdapter.fromJson(reader)
                    5 -> `markedIncorrectCounter` = nullableIntAdapter.fromJson(reader)
                    6 -> `calledCounter` = nullableIntAdapter.fromJson(reader)
                    7 -> `favourited` = nullableBooleanAdapter.fromJson(reader)
                    8 -> `createdAt` = nullableDateAdapter.fromJson(reader)
                    9 -> `updatedAt` = nullableDateAdapter.fromJson(reader)
                    10 -> `locked` = nullableBooleanAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it together with its value.
                        reader.skipName()
                        // skipName and skipValue together consume an unlisted key and whatever
                        // value follows it, nested objects included, so the loop stays aligned on
                        // the next key.
                        reader.skipValue()
                    }
                }
            }
            // For {"id":7,"locked":true} this yields an RspNumber with id 7, locked true and the
            // other nine fields null.
            reader.endObject()
            return RspNumber(
                `id` = `id`,
                `hospitalId` = `hospitalId`,
                `extension` = `extension`,
                `name` = `name`,
                `numberType` = `numberType`,
                `markedIncorrectCounter` = `markedIncorrectCounter`,
                `calledCounter` = `calledCounter`,
                `favourited` = `favourited`,
                `createdAt` = `createdAt`,
                `updatedAt` = `updatedAt`,
                `locked` = `locked`,
            )
        }

    /**
     * A null argument throws instead of writing JSON null; wrapping the adapter in nullSafe()
     * handles null before this point is reached.
     */
    override fun toJson(writer: JsonWriter, value_: RspNumber?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // Null fields are passed to their adapters as null, so whether their keys appear
            // depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("id")
            nullableLongAdapter.toJson(writer, value_.`id`)
            writer.name("hospital_id")
            nullableLongAdapter.toJson(writer, value_.`hospitalId`)
            writer.name("extension")
            nullableStringAdapter.toJson(writer, value_.`extension`)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value_.`name`)
            writer.name("number_type")
            nullableStringAdapter.toJson(writer, value_.`numberType`)
            writer.name("marked_incorrect_counter")
            nullableIntAdapter.toJson(writer, value_.`markedIncorrectCounter`)
            writer.name("called_counter")
            nullableIntAdapter.toJson(writer, value_.`calledCounter`)
            writer.name("favourited")
            nullableBooleanAdapter.toJson(writer, value_.`favourited`)
            writer.name("created_at")
            nullableDateAdapter.toJson(writer, value_.`createdAt`)
            writer.name("updated_at")
            nullableDateAdapter.toJson(writer, value_.`updatedAt`)
            writer.name("locked")
            nullableBooleanAdapter.toJson(writer, value_.`locked`)
            writer.endObject()
        }

}
