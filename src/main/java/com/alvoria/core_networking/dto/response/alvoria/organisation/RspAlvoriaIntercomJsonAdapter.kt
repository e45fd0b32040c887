/*
 * Reads and writes RspAlvoriaIntercom as a JSON object with Moshi's streaming reader and writer.
 * fromJson walks the object's keys, maps each known key to its index in a fixed option list, and
 * decodes its value with a nullable String or Double adapter from the Moshi instance. Unknown keys
 * are skipped, and missing keys leave their fields null. toJson writes all three keys in a fixed
 * order.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspAlvoriaIntercomJsonAdapter(moshi: Moshi) : JsonAdapter<RspAlvoriaIntercom>() {
    /**
     * Index order sets the when branches below: "userHash" is 0, "userIdHash" is 1,
     * "createdAtUnixTimeSeconds" is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userHash", "userIdHash", "createdAtUnixTimeSeconds")

    /**
     * One String adapter serves both hash fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userHash")

    // Boxed type so that JSON nulls are accepted
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "createdAtUnixTimeSeconds")

    override fun toString(): String = "GeneratedJsonAdapter(RspAlvoriaIntercom)"

    override fun fromJson(reader: JsonReader): RspAlvoriaIntercom {
        var userHash: String? = null
        var userIdHash: String? = null
        var createdAtUnixTimeSeconds: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the last value read is kept.
            when (reader.selectName(options)) {
                0 -> userHash = nullableStringAdapter.fromJson(reader)
                1 -> userIdHash = nullableStringAdapter.fromJson(reader)
                // A JSON integer such as 12 is read as the Double 12.0.
                2 -> createdAtUnixTimeSeconds = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspAlvoriaIntercom(
            userHash = userHash,
            userIdHash = userIdHash,
            createdAtUnixTimeSeconds = createdAtUnixTimeSeconds,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspAlvoriaIntercom?) {
        // Fails before writing anything when given null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userHash")
        nullableStringAdapter.toJson(writer, value_.userHash)
        writer.name("userIdHash")
        nullableStringAdapter.toJson(writer, value_.userIdHash)
        writer.name("createdAtUnixTimeSeconds")
        nullableDoubleAdapter.toJson(writer, value_.createdAtUnixTimeSeconds)
        writer.endObject()
    }
}
