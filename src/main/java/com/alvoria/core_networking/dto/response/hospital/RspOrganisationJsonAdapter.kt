/*
 * Converts RspOrganisation to and from a JSON object. Reading matches each name against a fixed
 * option table and passes the value to one of three shared adapters, for String, Date or Boolean.
 * Writing emits all seven keys in a fixed order through the same adapters. The order of the option
 * table and the indices in fromJson must stay in step.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * JsonAdapter for [RspOrganisation].
 */
class RspOrganisationJsonAdapter(moshi: Moshi) : JsonAdapter<RspOrganisation>() {
    /**
     * selectName returns a name's position in this list, so adding or reordering keys means
     * renumbering the when branches in fromJson; for example, created_at matches index 3.
     */
    @Suppress("UNCHECKED_CAST")
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "master_key",
        "created_at",
        "updated_at",
        "locking_numbers_enabled",
        "directory_monitoring_enabled",
    )

    /**
     * The last argument only labels lookup errors, and this one adapter serves id, name and
     * masterKey alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(), "createdAt"
    )

    /**
     * javaObjectType asks for the boxed Boolean adapter so that a JSON null can be held.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "lockingNumbersEnabled",
    )

    /**
     * Capacity 37 is the exact length of the appended text: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RspOrganisation").append(")")
    }

    override fun fromJson(reader: JsonReader): RspOrganisation {
        // Each local starts null and stays null if its key never appears; a repeated key
        // overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var masterKey: String? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var locking: Boolean? = null
        var directoryMonitoring: Boolean? = null

        // Throws if the current token is not the start of an object, including a top-level JSON
        // null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> masterKey = nullableStringAdapter.fromJson(reader)
                3 -> createdAt = nullableDateAdapter.fromJson(reader)
                4 -> updatedAt = nullableDateAdapter.fromJson(reader)
                5 -> locking = nullableBooleanAdapter.fromJson(reader)
                6 -> directoryMonitoring = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop lands on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspOrganisation(
            id,
            name,
            masterKey,
            createdAt,
            updatedAt,
            locking,
            directoryMonitoring
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspOrganisation?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written even when its property is null; the writer's serializeNulls setting
        // decides whether a null pair reaches the output.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("master_key")
        nullableStringAdapter.toJson(writer, value_.masterKey)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.name("locking_numbers_enabled")
        nullableBooleanAdapter.toJson(writer, value_.lockingNumbersEnabled)
        writer.name("directory_monitoring_enabled")
        nullableBooleanAdapter.toJson(writer, value_.directoryMonitoringEnabled)
        writer.endObject()
    }
}
