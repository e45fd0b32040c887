/*
 * Converts ReqAlvoriaLoginPasswordless to and from a JSON object with keys "email" and
 * "passwordlessToken", both optional. Neither key is checked: a missing key or an explicit JSON
 * null leaves the field null, unknown keys are skipped, and the object is built from whatever was
 * found, so {} yields both fields null. Writing still throws on a null object and hands each
 * field, null included, to the string adapter in the order "email", "passwordlessToken".
 */
package com.alvoria.core_networking.dto.request.alvoria.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReqAlvoriaLoginPasswordlessJsonAdapter(moshi: Moshi) : JsonAdapter<ReqAlvoriaLoginPasswordless>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "passwordlessToken")

    /**
     * The Moshi String adapter returns null for a JSON null instead of throwing, which is what
     * lets both fields stay nullable here.
     */
    private val nullableStringAdapter =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Capacity 48 is 21 + 26 + 1, the length of
     * "GeneratedJsonAdapter(ReqAlvoriaLoginPasswordless)".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ReqAlvoriaLoginPasswordless").append(')')
    }

    override fun fromJson(reader: JsonReader): ReqAlvoriaLoginPasswordless {
        var email: String? = null
        var passwordlessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    passwordlessToken = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReqAlvoriaLoginPasswordless(
            email = email,
            passwordlessToken = passwordlessToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqAlvoriaLoginPasswordless?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("passwordlessToken")
        nullableStringAdapter.toJson(writer, value_.passwordlessToken)
        writer.endObject()
    }
}
