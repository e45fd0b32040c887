/*
 * Decodes the outer response envelope by handing the "data" object to the RspHospitalsData
 * adapter, so a hospitals failure inside it surfaces from this fromJson call. Both a missing and a
 * null data key throw, and other top-level keys are skipped.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RspHospitalsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspHospitals>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val rspHospitalsDataAdapter: JsonAdapter<RspHospitalsData> =
            moshi.adapter(RspHospitalsData::class.java, emptySet(), "data")

    override fun toString(): String = ("GeneratedJsonAdapter(" + "RspHospitals" + ")")

    override fun fromJson(reader: JsonReader): RspHospitals {
        var data_: RspHospitalsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // data
                    data_ = rspHospitalsDataAdapter.fromJson(reader) ?: throw
                            // A JSON null for data is rejected immediately rather than stored, so
                            // data_ stays null only when the key is absent.
                            Util.unexpectedNull("data_", "data", reader)}
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspHospitals(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Writing requires a non-null envelope; callers with nullable values wrap the adapter via
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: RspHospitals?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        rspHospitalsDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
