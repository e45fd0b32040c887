/*
 * Converts ReqSendEmailConfirmation to and from a JSON object with the keys "email" and
 * "in_app_confirmation", using Moshi's String and primitive Boolean adapters for the two values.
 * fromJson stores each value in a nullable local while it walks the object and builds the result
 * only after endObject, so key order in the input does not matter. toJson always writes both keys
 * in a fixed order.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSendEmailConfirmationJsonAdapter(moshi: Moshi) : JsonAdapter<ReqSendEmailConfirmation>() {
    /**
     * selectName returns a key's index in this list, so 0 means email and 1 means
     * in_app_confirmation; reordering these names would send values to the wrong branch in
     * fromJson.
     */
    private val options = JsonReader.Options.of("email", "in_app_confirmation")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "inAppConfirmation")

    override fun toString(): String = "GeneratedJsonAdapter(ReqSendEmailConfirmation)"

    override fun fromJson(reader: JsonReader): ReqSendEmailConfirmation {
        reader.beginObject()
        var email: String? = null
        var inAppConfirmation: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key is rejected at once here, while a missing key is only
                // caught after the loop; a repeated key overwrites the earlier value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader
                )

                1 -> inAppConfirmation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "inAppConfirmation",
                    "in_app_confirmation",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReqSendEmailConfirmation(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            inAppConfirmation = inAppConfirmation ?: throw Util.missingProperty(
                "inAppConfirmation",
                "in_app_confirmation",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqSendEmailConfirmation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("in_app_confirmation")
        booleanAdapter.toJson(writer, value_.inAppConfirmation)
        writer.endObject()
    }
}
