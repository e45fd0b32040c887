/*
 * Reads and writes ReqConversationPatientPatient as a JSON object whose only key, "Patient", holds
 * a nested object handed to the ReqConversationPatient adapter that Moshi supplies. fromJson steps
 * through the object's names, decoding "Patient" whenever it appears and skipping anything else.
 * After endObject it requires a non-null value and otherwise throws a data exception naming both
 * the Kotlin property and the JSON key. toJson opens an object, writes the key and delegates the
 * nested value, and it rejects a null top-level value.
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqConversationPatientPatientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqConversationPatientPatient>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Patient")

  private val reqConversationPatientAdapter: JsonAdapter<ReqConversationPatient> =
      moshi.adapter(ReqConversationPatient::class.java, emptySet(), "patient")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ReqConversationPatientPatient").append(')')
    }

  override fun fromJson(reader: JsonReader): ReqConversationPatientPatient {
    var patient: ReqConversationPatient? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> patient = reqConversationPatientAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("patient", "Patient", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReqConversationPatientPatient(
        patient = patient ?: throw Util.missingProperty("patient", "Patient", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqConversationPatientPatient?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Patient")
    reqConversationPatientAdapter.toJson(writer, value_.patient)
    writer.endObject()
  }
}
