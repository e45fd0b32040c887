/*
 * Converts ReqSwitchHospital to and from JSON, putting userId under "id" and the nested hospital
 * object under "user". The nested value is passed to whatever adapter Moshi returns for
 * ReqSwitchHospitalHospital, so the rules for the inner hospital_id come from that adapter. Both
 * keys are required when reading, and unknown keys are skipped together with their whole value,
 * nested objects included.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSwitchHospitalJsonAdapter(moshi: Moshi) : JsonAdapter<ReqSwitchHospital>() {
    /**
     * Index order matters: selectName gives 0 for "id" and 1 for "user", which must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of("id", "user")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "userId")
    private val reqSwitchHospitalHospitalAdapter =
        moshi.adapter<ReqSwitchHospitalHospital>(ReqSwitchHospitalHospital::class.java, emptySet(), "hospital")

    override fun toString(): String = "GeneratedJsonAdapter(ReqSwitchHospital)"

    override fun fromJson(reader: JsonReader): ReqSwitchHospital {
        reader.beginObject()
        var userId: Long? = null
        var hospital: ReqSwitchHospitalHospital? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "id", reader)
                1 -> hospital = reqSwitchHospitalHospitalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hospital",
                    "user",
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
        // Required fields are checked only here, after endObject, so {"id":5} fails with
        // missingProperty naming the property hospital and the JSON key user.
        return ReqSwitchHospital(
            userId = userId ?: throw Util.missingProperty("userId", "id", reader),
            hospital = hospital ?: throw Util.missingProperty("hospital", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqSwitchHospital?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("user")
        reqSwitchHospitalHospitalAdapter.toJson(writer, value_.hospital)
        writer.endObject()
    }
}
