/*
 * Converts ReqVerifyTwoFactorCode to and from a JSON object with the keys accessCode and
 * rememberTwoFactor, using a String adapter and a primitive boolean adapter that Moshi supplies
 * once per instance. fromJson walks the object in whatever key order it arrives, collects each
 * field in a nullable local, and builds the result only after endObject. A key that is absent
 * throws a missing-property error, and an explicit JSON null throws an unexpected-null error.
 * toJson writes both keys in a fixed order and rejects a null value.
 */
package com.alvoria.core_networking.dto.request.two_fa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqVerifyTwoFactorCodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqVerifyTwoFactorCode>() {
    /**
     * Position in this list is the index selectName returns, so it must stay aligned with the when
     * branches in fromJson: 0 is accessCode and 1 is rememberTwoFactor.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessCode", "rememberTwoFactor")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "rememberTwoFactor")

    override fun toString(): String = "GeneratedJsonAdapter(ReqVerifyTwoFactorCode)"

    override fun fromJson(reader: JsonReader): ReqVerifyTwoFactorCode {
        var accessCode: String? = null
        var rememberTwoFactor: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and leaves the name unread, so both name and value must be
            // skipped; a repeated key simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> accessCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessCode",
                        "accessCode",
                        reader,
                    )

                1 -> rememberTwoFactor =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rememberTwoFactor",
                        "rememberTwoFactor",
                        reader,
                    )
            }
        }
        reader.endObject()
        return ReqVerifyTwoFactorCode(
            accessCode =
                accessCode ?: throw Util.missingProperty(
                    "accessCode",
                    "accessCode",
                    reader,
                ),
            rememberTwoFactor =
                rememberTwoFactor ?: throw Util.missingProperty(
                    "rememberTwoFactor",
                    "rememberTwoFactor",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ReqVerifyTwoFactorCode?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accessCode")
        stringAdapter.toJson(writer, value_.accessCode)
        writer.name("rememberTwoFactor")
        booleanAdapter.toJson(writer, value_.rememberTwoFactor)
        writer.endObject()
    }
}
