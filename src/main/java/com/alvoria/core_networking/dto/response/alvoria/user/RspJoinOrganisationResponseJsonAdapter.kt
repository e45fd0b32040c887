/*
 * Converts RspJoinOrganisationResponse to and from a JSON object with the single key
 * "organisationResponse". The value is delegated to the RspJoinOrganisation adapter from the
 * passed Moshi. The property is named response, while the JSON key differs.
 */
package com.alvoria.core_networking.dto.response.alvoria.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RspJoinOrganisationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RspJoinOrganisationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("organisationResponse")

    private val rspJoinOrganisationAdapter: JsonAdapter<RspJoinOrganisation> =
        moshi.adapter(RspJoinOrganisation::class.java, emptySet(), "response")

    /**
     * Capacity 49 = 21 for the prefix + 27 for "RspJoinOrganisationResponse" + 1 for ')'.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("RspJoinOrganisationResponse").append(')') }

    override fun fromJson(reader: JsonReader): RspJoinOrganisationResponse? {
        var response: RspJoinOrganisation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under the key fails here. Any error the nested adapter throws
                    // for the inner object also aborts this read.
                    response = rspJoinOrganisationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "response",
                        "organisationResponse",
                        reader,
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "organisationResponse", such as {}, throws missingProperty here.
        return RspJoinOrganisationResponse(response = response ?: throw Util.missingProperty("response", "organisationResponse", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RspJoinOrganisationResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organisationResponse")
        rspJoinOrganisationAdapter.toJson(writer, value_.response)
        writer.endObject()
    }
}
