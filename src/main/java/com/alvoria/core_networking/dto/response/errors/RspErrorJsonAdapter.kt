/*
 * Maps RspError to and from a JSON object with one required "errors" array. The Moshi instance
 * supplies the element adapter for List<APIResponseError> once, when this adapter is constructed.
 * fromJson rejects a null or missing "errors" and skips unknown keys.
 */
package com.alvoria.core_networking.dto.response.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RspErrorJsonAdapter(moshi: Moshi) : JsonAdapter<RspError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")
    private val listOfAPIResponseErrorAdapter: JsonAdapter<List<APIResponseError>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, APIResponseError::class.java),
        emptySet(), "errors")

    override fun toString(): String {
        // Capacity 30 fits "GeneratedJsonAdapter(" (21) + "RspError" (8) + ")" (1).
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("RspError").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RspError {
        var errors: List<APIResponseError>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "errors" appears more than once, the later list replaces the earlier one.
                    errors = listOfAPIResponseErrorAdapter.fromJson(reader)
                    // An explicit JSON null for "errors" throws here, since the property is
                    // non-nullable.
                    if (errors == null) {
                        throw Util.unexpectedNull("errors", "errors", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, errors is still null and missingProperty throws, so {} is
        // rejected while {"errors": []} yields an empty list.
        return RspError(
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspError?) {
        // A null value_ is rejected rather than written as JSON null; nullSafe() is the way to
        // permit it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        listOfAPIResponseErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
