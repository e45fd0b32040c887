/*
 * Converts ReqCreateWorkspace to and from a JSON object whose seven keys are all required.
 * fromJson reads the object once, matching each key against options by index and filling one
 * nullable local per field. After the object closes, it checks that every local was set, then
 * builds the data class. toJson writes the same seven keys in a fixed order. Both directions go
 * through three delegate adapters, which are built once from the supplied Moshi instance and
 * reused on every call.
 */
package com.alvoria.core_networking.dto.request.alvoria.workspace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqCreateWorkspaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqCreateWorkspace>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches 0 to 6
     * in fromJson must follow this exact order. Inserting a key shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "name",
        "description",
        "isExample",
        "isRecommended",
        "nationalCode",
        "specialities",
        "alvoriaUserEmailAddress"
    )
    /**
     * One String adapter serves the four string fields: name, description, nationalCode and
     * alvoriaUserEmailAddress.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Requested for the primitive boolean type and shared by isExample and isRecommended.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isExample")
    /**
     * Built for List<Long> with the boxed Long class, since list elements must be objects; it
     * reads the specialities array.
     */
    private val listOfLongAdapter = moshi.adapter<List<Long>>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "specialties"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ReqCreateWorkspace)"

    override fun fromJson(reader: JsonReader): ReqCreateWorkspace {
        var name: String? = null
        var description: String? = null
        var isExample: Boolean? = null
        var isRecommended: Boolean? = null
        var nationalCode: String? = null
        var specialties: List<Long>? = null
        var userEmailAddress: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key. A key that
            // appears twice is read twice, and the later value replaces the earlier. A JSON null
            // for a known key throws through unexpectedNull, which names the Kotlin property first
            // and the JSON key second.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )
                2 -> isExample = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isExample",
                    "isExample",
                    reader
                )
                3 -> isRecommended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isRecommended",
                    "isRecommended",
                    reader
                )
                4 -> nationalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nationalCode",
                    "nationalCode",
                    reader
                )
                5 -> specialties = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "specialties",
                    "specialities",
                    reader
                )
                6 -> userEmailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userEmailAddress",
                    "alvoriaUserEmailAddress",
                    reader
                )
                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its value are
                    // skipped to keep the reader aligned. For example, {"name":"A","extra":1,...}
                    // ignores extra entirely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence can only be known once the whole object has been read, so missing keys are
        // reported here. Checks run in declaration order, so the first absent field is the one
        // named in the error.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (isExample == null) {
            throw Util.missingProperty("isExample", "isExample", reader)
        }
        if (isRecommended == null) {
            throw Util.missingProperty("isRecommended", "isRecommended", reader)
        }
        if (nationalCode == null) {
            throw Util.missingProperty("nationalCode", "nationalCode", reader)
        }
        if (specialties == null) {
            throw Util.missingProperty("specialties", "specialities", reader)
        }
        if (userEmailAddress == null) {
            throw Util.missingProperty("userEmailAddress", "alvoriaUserEmailAddress", reader)
        }

        return ReqCreateWorkspace(
            name = name,
            description = description,
            isExample = isExample,
            isRecommended = isRecommended,
            nationalCode = nationalCode,
            specialties = specialties,
            userEmailAddress = userEmailAddress
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null; callers that need null
     * should wrap the adapter with nullSafe(). Unknown keys skipped while reading are not written
     * back.
     */
    override fun toJson(writer: JsonWriter, value: ReqCreateWorkspace?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("isExample")
        booleanAdapter.toJson(writer, value.isExample)
        writer.name("isRecommended")
        booleanAdapter.toJson(writer, value.isRecommended)
        writer.name("nationalCode")
        stringAdapter.toJson(writer, value.nationalCode)
        // The key written is specialities while the value comes from specialties, matching what
        // fromJson accepts.
        writer.name("specialities")
        listOfLongAdapter.toJson(writer, value.specialties)
        writer.name("alvoriaUserEmailAddress")
        stringAdapter.toJson(writer, value.userEmailAddress)
        writer.endObject()
    }
}
