/*
 * Moshi adapter for ReqEmail that hands the nested "email_address" object to the ReqEmailEmail
 * adapter taken from the same Moshi instance. On reading, the key must be present and non-null, or
 * an error is thrown, and unknown keys are skipped. On writing, it emits the single key followed
 * by the nested object.
 */
package com.alvoria.core_networking.dto.request.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqEmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqEmail>() {
    private val options = JsonReader.Options.of("email_address")
    private val reqEmailEmailAdapter: JsonAdapter<ReqEmailEmail> =
        moshi.adapter(ReqEmailEmail::class.java, emptySet(), "emailAddress")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(ReqEmail)")
    }

    override fun fromJson(reader: JsonReader): ReqEmail {
        var emailAddress: ReqEmailEmail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with an unexpected-null error that gives both
                // the Kotlin name and the JSON name.
                0 -> emailAddress = reqEmailEmailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emailAddress", "email_address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, for example with input {"other":1}, the loop skips that key
        // and this line throws a missing-property error.
        return ReqEmail(
            emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "email_address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqEmail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        reqEmailEmailAdapter.toJson(writer, value_.emailAddress)
        writer.endObject()
    }
}
