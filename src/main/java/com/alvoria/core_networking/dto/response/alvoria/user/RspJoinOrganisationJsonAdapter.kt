/*
 * Converts RspJoinOrganisation to and from JSON. fromJson reads keys into nullable locals and
 * enforces the two required strings in two places. A JSON null fails as soon as it is read, while
 * a key that never appears fails only after the object ends, when the constructor call finds its
 * local still null. organisations may be absent or null. toJson writes all three keys through the
 * same delegates.
 */
package com.alvoria.core_networking.dto.response.alvoria.user

import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaUserOrganisation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RspJoinOrganisationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RspJoinOrganisation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("organisationId", "organisationName", "organisations")

    /**
     * Shared by organisationId and organisationName. A null it returns is turned into an error by
     * the ?: throw in the branches below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "organisationId")

    private val organisationsAdapter: JsonAdapter<List<RspAlvoriaUserOrganisation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RspAlvoriaUserOrganisation::class.java),
            emptySet(),
            "organisations",
        )

    /**
     * Capacity 41 = 21 for "GeneratedJsonAdapter(" + 19 for "RspJoinOrganisation" + 1 for ')'.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("RspJoinOrganisation").append(')') }

    override fun fromJson(reader: JsonReader): RspJoinOrganisation? {
        var organisationId: String? = null
        var organisationName: String? = null
        var organisations: List<RspAlvoriaUserOrganisation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Example: {"organisationId": null} throws unexpectedNull here. It gets the
                    // property name, the JSON key and the reader, so the error can report where it
                    // happened.
                    organisationId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "organisationId",
                            "organisationId",
                            reader,
                        )
                }

                1 -> {
                    organisationName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "organisationName",
                            "organisationName",
                            reader,
                        )
                }

                2 -> {
                    // Unlike the two strings, a null or missing list is simply kept as null.
                    organisations = organisationsAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"organisationName": "A"} ends with organisationId still null, so
        // missingProperty throws before any object is built.
        return RspJoinOrganisation(
            organisationId = organisationId ?: throw Util.missingProperty(
                "organisationId",
                "organisationId",
                reader,
            ),
            organisationName = organisationName ?: throw Util.missingProperty(
                "organisationName",
                "organisationName",
                reader,
            ),
            organisations = organisations,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RspJoinOrganisation?,
    ) {
        // Throws on a null value instead of writing JSON null. The organisations list inside a
        // non-null value may still be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organisationId")
        stringAdapter.toJson(writer, value_.organisationId)
        writer.name("organisationName")
        stringAdapter.toJson(writer, value_.organisationName)
        writer.name("organisations")
        organisationsAdapter.toJson(writer, value_.organisations)
        writer.endObject()
    }
}
