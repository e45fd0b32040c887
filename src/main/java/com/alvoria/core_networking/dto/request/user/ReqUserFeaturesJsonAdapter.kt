/*
 * Converts ReqUserFeatures to and from JSON. The only key it recognises is user_features, whose
 * value is handed to Moshi's map adapter; any other key is skipped. Reading fails when that key is
 * absent or null. Writing rejects a null object, so nullable use needs nullSafe().
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqUserFeaturesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqUserFeatures>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_features"
    )

    /**
     * Looked up once per adapter for the String-to-String map type; the name features is passed
     * along only for Moshi's error messages.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "features"
        )

    override fun fromJson(reader: JsonReader): ReqUserFeatures? {
        reader.beginObject()
        var features: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, instead of reaching the missing-key
                // check below.
                0 -> features = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("features", "user_features", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // features is still null here only if user_features never appeared, so an empty object {}
        // throws a missing-property error.
        return ReqUserFeatures(
            features = features ?: throw Util.missingProperty("features", "user_features", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReqUserFeatures?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_features")
        mapOfStringStringAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReqUserFeatures)"
}
