/*
 * Converts ReqWorkspaceAgreement to and from a one-key JSON object, reading agreementId through a
 * String adapter. Any other key is skipped, and parsing fails if agreementId is absent or null.
 */
package com.alvoria.core_networking.dto.request.alvoria.workspace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqWorkspaceAgreementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqWorkspaceAgreement>() {

    /**
     * Index 0 in this list selects the branch that fills agreementId in fromJson.
     */
    private val options = JsonReader.Options.of("agreementId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agreementId")

    override fun toString(): String = "GeneratedJsonAdapter(ReqWorkspaceAgreement)"

    override fun fromJson(reader: JsonReader): ReqWorkspaceAgreement {
        var agreementId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "agreementId",
                    "agreementId",
                    reader
                )
                -1 -> {
                    // Unmatched keys are skipped together with their values, so a body such as
                    // {"agreementId":"x","other":true} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader
            .endObject()

        // Checked only after endObject, so an object with no agreementId key, such as {}, fails
        // here.
        if (agreementId == null) {
            throw Util.missingProperty("agreementId", "agreementId", reader)
        }

        return ReqWorkspaceAgreement(agreementId = agreementId)
    }

    /**
     * Writes exactly one key; a null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ReqWorkspaceAgreement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agreementId")
        stringAdapter.toJson(writer, value.agreementId)
        writer.endObject()
    }
}
