/*
 * Converts between JSON objects and RspModifiedNumber by matching each key against a fixed option
 * table and passing its value to one of four type adapters, which are looked up once from Moshi at
 * construction. fromJson collects values in local variables and builds the object only after the
 * closing brace, so the order of keys in the input does not matter. toJson writes all eighteen
 * keys in a fixed order. The option table, the when indices and the write sequence must stay in
 * step.
 */
package com.alvoria.core_networking.dto.response.modified_number

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

// Moshi generated JSON adapter for the RspModifiedNumber class
class RspModifiedNumberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RspModifiedNumber>() {
    /**
     * A key's position in this list is the index selectName returns: "hospital_id" is entry 5, so
     * branch 5 stores it into hospitalId. Inserting or reordering entries means renumbering every
     * when branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "number_type",
            "extension",
            "number_id",
            "hospital_id",
            "changed_by",
            "change_accepted",
            "reviewed",
            "reviewed_by",
            "action_performed",
            "created_at",
            "updated_at",
            "modifier_email",
            "modifier_first_name",
            "modifier_last_name",
            "number_created_at",
            "number_updated_at",
        )

    /**
     * Each adapter here serves every property of its type, and the last argument only labels
     * lookup errors. javaObjectType selects boxed java.lang.Long, so values map to Long? rather
     * than primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "changeAccepted",
        )
    /**
     * Moshi has no built-in adapter for java.util.Date, so this lookup fails at construction
     * unless the Moshi instance has one registered.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(RspModifiedNumber)"

    /**
     * Reads exactly one JSON object and requires no key. A missing key leaves its property null, a
     * key that appears twice keeps its last value, and {} yields an instance with every property
     * null.
     */
    override fun fromJson(reader: JsonReader): RspModifiedNumber {
        reader.beginObject()

        var id: Long? = null
        var name: String? = null
        var numberType: String? = null
        var extension: String? = null
        var numberId: Long? = null
        var hospitalId: Long? = null
        var changedBy: Long? = null
        var changeAccepted: Boolean? = null
        var reviewed: Boolean? = null
        var reviewedBy: String? = null
        var actionPerformed: String? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var modifierEmail: String? = null
        var modifierFirstName: String? = null
        var modifierLastName: String? = null
        var numberCreatedAt: Date? = null
        var numberUpdatedAt: Date? = null

        while (reader.hasNext()) {
            // selectName returns the table index of the next key, or -1 if the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> numberType = nullableStringAdapter.fromJson(reader)
                3 -> extension = nullableStringAdapter.fromJson(reader)
                4 -> numberId = nullableLongAdapter.fromJson(reader)
                5 -> hospitalId = nullableLongAdapter.fromJson(reader)
                6 -> changedBy = nullableLongAdapter.fromJson(reader)
                7 -> changeAccepted = nullableBooleanAdapter.fromJson(reader)
                8 -> reviewed = nullableBooleanAdapter.fromJson(reader)
                9 -> reviewedBy = nullableStringAdapter.fromJson(reader)
                10 -> actionPerformed = nullableStringAdapter.fromJson(reader)
                11 -> createdAt = nullableDateAdapter.fromJson(reader)
                12 -> updatedAt = nullableDateAdapter.fromJson(reader)
                13 -> modifierEmail = nullableStringAdapter.fromJson(reader)
                14 -> modifierFirstName = nullableStringAdapter.fromJson(reader)
                15 -> modifierLastName = nullableStringAdapter.fromJson(reader)
                16 -> numberCreatedAt = nullableDateAdapter.fromJson(reader)
                17 -> numberUpdatedAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, which leaves the reader
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject consumes the closing brace, so the reader ends up past this object for
        // whatever is parsed next, such as the next element of a history list.
        reader.endObject()
        return RspModifiedNumber(
            id = id,
            name = name,
            numberType = numberType,
            extension = extension,
            numberId = numberId,
            hospitalId = hospitalId,
            changedBy = changedBy,
            changeAccepted = changeAccepted,
            reviewed = reviewed,
            reviewedBy = reviewedBy,
            actionPerformed = actionPerformed,
            createdAt = createdAt,
            updatedAt = updatedAt,
            modifierEmail = modifierEmail,
            modifierFirstName = modifierFirstName,
            modifierLastName = modifierLastName,
            numberCreatedAt = numberCreatedAt,
            numberUpdatedAt = numberUpdatedAt,
        )
    }

    /**
     * Writes each property under its key in option-table order. Null properties are still passed
     * to the adapters, so whether the writer emits such a key with null or drops it depends on its
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: RspModifiedNumber?,
    ) {
        // A null top-level value is rejected rather than written as JSON null. Wrapping the
        // adapter with nullSafe() handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("number_type")
        nullableStringAdapter.toJson(writer, value.numberType)
        writer.name("extension")
        nullableStringAdapter.toJson(writer, value.extension)
        writer.name("number_id")
        nullableLongAdapter.toJson(writer, value.numberId)
        writer.name("hospital_id")
        nullableLongAdapter.toJson(writer, value.hospitalId)
        writer.name("changed_by")
        nullableLongAdapter.toJson(writer, value.changedBy)
        writer.name("change_accepted")
        nullableBooleanAdapter.toJson(writer, value.changeAccepted)
        writer.name("reviewed")
        nullableBooleanAdapter.toJson(writer, value.reviewed)
        writer.name("reviewed_by")
        nullableStringAdapter.toJson(writer, value.reviewedBy)
        writer.name("action_performed")
        nullableStringAdapter.toJson(writer, value.actionPerformed)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value.updatedAt)
        writer.name("modifier_email")
        nullableStringAdapter.toJson(writer, value.modifierEmail)
        writer.name("modifier_first_name")
        nullableStringAdapter.toJson(writer, value.modifierFirstName)
        writer.name("modifier_last_name")
        nullableStringAdapter.toJson(writer, value.modifierLastName)
        writer.name("number_created_at")
        nullableDateAdapter.toJson(writer, value.numberCreatedAt)
        writer.name("number_updated_at")
        nullableDateAdapter.toJson(writer, value.numberUpdatedAt)
        writer.endObject()
    }
}
