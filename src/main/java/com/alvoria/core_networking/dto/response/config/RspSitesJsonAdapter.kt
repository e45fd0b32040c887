/*
 * Converts RspSites to and from JSON, where the only recognized key is data, a list of
 * RspSitesData. Each list element is read and written by the RspSitesData adapter that Moshi
 * supplies. Unlike the per-site fields, data is required, and fromJson fails if it is null or
 * absent.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RspSitesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspSites>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfRspSitesDataAdapter: JsonAdapter<List<RspSitesData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RspSitesData::class.java),
            emptySet(), "data"
        )

    override fun fromJson(reader: JsonReader): RspSites {
        var data_: List<RspSitesData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for data throws at once and reports the reader's path,
                // without waiting for the missing-property check.
                0 ->
                    data_ = listOfRspSitesDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop never saw a data key, data_ is still null and missingProperty throws. For
        // example, {} fails, while {"data": []} gives an empty list.
        return RspSites(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspSites?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        listOfRspSitesDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("RspSites").append(')')
        }
}
