/*
 * Reads and writes RspHospitalsData, whose single hospitals list is required: fromJson fails if
 * the key is absent or null instead of building an object with no list. Each element is handled by
 * Moshi's adapter for RspHospital, which is looked up once at construction.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RspHospitalsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspHospitalsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hospitals")
    private val listOfRspHospitalAdapter: JsonAdapter<List<RspHospital>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RspHospital::class.java),
            emptySet(), "hospitals")

    override fun toString(): String = ("GeneratedJsonAdapter(" + "RspHospitalsData" + ")")

    override fun fromJson(reader: JsonReader): RspHospitalsData {
        var hospitals: List<RspHospital>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // hospitals
                    hospitals = listOfRspHospitalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hospitals", "hospitals", reader)}
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with hospitals still null means the key never appeared; an object holding
        // only unknown keys is not enough to build the result.
        return RspHospitalsData(
            hospitals = hospitals ?: throw Util.missingProperty("hospitals", "hospitals", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspHospitalsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hospitals")
        listOfRspHospitalAdapter.toJson(writer, value_.hospitals)
        writer.endObject()
    }
}
