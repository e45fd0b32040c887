/*
 * Reads and writes ReqCreateConversation, the outermost object, under its single "Patient" key.
 * The value is delegated to the ReqConversationPatientPatient adapter, and that adapter delegates
 * again, so decoding here descends through every level of the nesting. Unknown keys are skipped,
 * and a repeated "Patient" key keeps its last value. A missing or null "Patient" causes a data
 * exception once the object is closed. toJson writes the key in one fixed form and throws on a
 * null value unless the adapter is wrapped with nullSafe().
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCreateConversationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqCreateConversation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Patient")

  private val reqConversationPatientPatientAdapter: JsonAdapter<ReqConversationPatientPatient> =
      moshi.adapter(ReqConversationPatientPatient::class.java, emptySet(), "patient")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReqCreateConversation").append(')')
    }

  override fun fromJson(reader: JsonReader): ReqCreateConversation {
    var patient: ReqConversationPatientPatient? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> patient = reqConversationPatientPatientAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("patient", "Patient", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReqCreateConversation(
        patient = patient ?: throw Util.missingProperty("patient", "Patient", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqCreateConversation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Patient")
    reqConversationPatientPatientAdapter.toJson(writer, value_.patient)
    writer.endObject()
  }
}
