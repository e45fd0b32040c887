/*
 * Converts RspIsRegistered to and from a JSON object with Moshi, using a String adapter and a
 * Boolean adapter fetched once in the constructor. fromJson maps each key through the options
 * table to its adapter, and toJson writes loginType and then hasConfirmedEmail.
 */
package com.alvoria.core_networking.dto.response.alvoria.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspIsRegisteredJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspIsRegistered>() {

    /**
     * selectName gives "loginType" 0, "hasConfirmedEmail" 1, and any other key -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("loginType", "hasConfirmedEmail")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "loginType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasConfirmedEmail")

    override fun toString(): String =
        ("GeneratedJsonAdapter(RspIsRegistered)")

    override fun fromJson(reader: JsonReader): RspIsRegistered {
        // Keys that never appear leave these null; if a key repeats, its last value wins.
        var loginType: String? = null
        var hasConfirmedEmail: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> loginType = nullableStringAdapter.fromJson(reader)

                1 -> hasConfirmedEmail = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped name and value together, so the loop stays on entry
                    // boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspIsRegistered(
            loginType = loginType,
            hasConfirmedEmail = hasConfirmedEmail,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspIsRegistered?) {
        // A null value is refused rather than written; a nullSafe wrapper is needed to emit JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginType")
        nullableStringAdapter.toJson(writer, value_.loginType)
        writer.name("hasConfirmedEmail")
        nullableBooleanAdapter.toJson(writer, value_.hasConfirmedEmail)
        writer.endObject()
    }
}
