/*
 * Reads and writes ReqSwitchHospitalHospital as the one-key JSON object {"hospital_id": n} through
 * Moshi's primitive Long adapter. fromJson skips every other key, and toJson always emits exactly
 * that one key.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSwitchHospitalHospitalJsonAdapter(moshi: Moshi) : JsonAdapter<ReqSwitchHospitalHospital>() {
    private val options = JsonReader.Options.of("hospital_id")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "hospitalId")

    override fun toString(): String = "GeneratedJsonAdapter(ReqSwitchHospitalHospital)"

    override fun fromJson(reader: JsonReader): ReqSwitchHospitalHospital {
        reader.beginObject()
        var hospitalId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once with unexpectedNull, while an object without
                // hospital_id, such as {}, gets through the loop and fails with missingProperty
                // when the result is built.
                0 -> hospitalId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hospitalId",
                    "hospital_id",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReqSwitchHospitalHospital(
            hospitalId = hospitalId ?: throw Util.missingProperty("hospitalId", "hospital_id", reader)
        )
    }

    /**
     * A null value is refused rather than written as JSON null; callers who need null output must
     * use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ReqSwitchHospitalHospital?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hospital_id")
        longAdapter.toJson(writer, value_.hospitalId)
        writer.endObject()
    }
}
