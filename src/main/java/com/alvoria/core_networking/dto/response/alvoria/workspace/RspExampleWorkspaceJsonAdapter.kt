/*
 * Reads and writes RspExampleWorkspace JSON through three nested Moshi adapters, one per property,
 * each fetched from the Moshi instance once at construction. fromJson starts all three locals at
 * null and fills whichever known keys appear, in any order. It skips unknown keys and builds the
 * object only after endObject, so a missing key stays null and a repeated key keeps its last
 * value. toJson writes the three keys in a fixed order with the same adapters.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.alvoria.core_networking.dto.response.alvoria.organisation.RspSpeciality
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RspExampleWorkspaceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RspExampleWorkspace>() {
    /**
     * Index order here (name 0, specialties 1, isRecommended 2) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "specialties",
            "isRecommended")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Types.newParameterizedType builds List<RspSpeciality> at runtime, because a class literal
     * alone would lose the element type.
     */
    private val nullableListOfRspSpecialityAdapter: JsonAdapter<List<RspSpeciality>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RspSpeciality::class.java),
            emptySet(), "specialties")

    /**
     * javaObjectType requests the boxed Boolean adapter rather than the primitive one, so a JSON
     * null can be read into the nullable field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRecommended")

    /**
     * Capacity 41 is 21 prefix characters plus 19 for RspExampleWorkspace plus one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("RspExampleWorkspace")
            append(')') }

    override fun fromJson(reader: JsonReader): RspExampleWorkspace {
        var name: String? = null
        var specialties: List<RspSpeciality>? = null
        var isRecommended: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which drives the skip branch
            // below.
            when (reader.selectName(this.options)) {
                0 -> name = this.nullableStringAdapter.fromJson(reader)
                1 -> specialties = this.nullableListOfRspSpecialityAdapter.fromJson(reader)
                2 -> isRecommended = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspExampleWorkspace(
            name = name,
            specialties = specialties,
            isRecommended = isRecommended
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspExampleWorkspace?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as declared in options.
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("specialties")
        this.nullableListOfRspSpecialityAdapter.toJson(writer, value_.specialties)
        writer.name("isRecommended")
        this.nullableBooleanAdapter.toJson(writer, value_.isRecommended)
        writer.endObject()
    }
}
