/*
 * Converts between JSON objects and RspUserTerms for Moshi. It reads and writes the single url key
 * through one nullable String adapter built from the Moshi passed in.
 */
package com.alvoria.core_networking.dto.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
        "RedundantModifier", "RedundantExplicitType", "CascadeIf", "UNUSED_VARIABLE", "REDUNDANT_PROJECTION")
public class RspUserTermsJsonAdapter(moshi: Moshi) : JsonAdapter<RspUserTerms>() {

    /**
     * Index 0 selects the url branch in fromJson; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "url")

    /**
     * Capacity 34 is 21 characters for GeneratedJsonAdapter( plus 12 for RspUserTerms plus 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("RspUserTerms").append(')') }

    public override fun fromJson(reader: JsonReader): RspUserTerms {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // url stays null if the key is missing or null, so an empty object gives
                // RspUserTerms(url = null).
                0 -> url = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspUserTerms(
            url = url)
    }

    /**
     * A null RspUserTerms is rejected, but a null url is still passed to the nullable adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: RspUserTerms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
