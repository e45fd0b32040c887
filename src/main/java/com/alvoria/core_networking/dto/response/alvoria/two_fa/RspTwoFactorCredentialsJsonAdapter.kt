/*
 * Converts RspTwoFactorCredentials to and from a JSON object with three keys. The String and
 * Boolean value adapters are fetched once from the Moshi instance at construction and then reused.
 * Reading matches each key to its index in options, leaves absent keys null and skips unknown
 * keys. Writing emits all three names in a fixed order, each followed by its value.
 */
package com.alvoria.core_networking.dto.response.alvoria.two_fa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspTwoFactorCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<RspTwoFactorCredentials>() {

    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson, so reordering these
     * names would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "obfuscatedPhoneNumber",
        "obfuscatedSecondaryEmail",
        "hasTotpEnabled"
    )
    /**
     * This one adapter serves both string keys when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "obfuscatedPhoneNumber"
        )
    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null reads as
     * Kotlin null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasTotpEnabled"
        )

    override fun toString(): String = "GeneratedJsonAdapter(RspTwoFactorCredentials)"

    override fun fromJson(reader: JsonReader): RspTwoFactorCredentials {
        reader.beginObject()
        var obfuscatedPhoneNumber: String? = null
        var obfuscatedSecondaryEmail: String? = null
        var hasTotpEnabled: Boolean? = null
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins, because each match just reassigns the
            // local.
            when (reader.selectName(options)) {
                0 -> obfuscatedPhoneNumber = nullableStringAdapter.fromJson(reader)
                1 -> obfuscatedSecondaryEmail = nullableStringAdapter.fromJson(reader)
                2 -> hasTotpEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 for an unrecognised key, so both its name and its value
                    // are consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, so an empty object {} yields an instance with all
        // three properties null.
        return RspTwoFactorCredentials(
            obfuscatedPhoneNumber = obfuscatedPhoneNumber,
            obfuscatedSecondaryEmail = obfuscatedSecondaryEmail,
            hasTotpEnabled = hasTotpEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspTwoFactorCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("obfuscatedPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.obfuscatedPhoneNumber)
        writer.name("obfuscatedSecondaryEmail")
        nullableStringAdapter.toJson(writer, value_.obfuscatedSecondaryEmail)
        writer.name("hasTotpEnabled")
        nullableBooleanAdapter.toJson(writer, value_.hasTotpEnabled)
        writer.endObject()
    }
}
