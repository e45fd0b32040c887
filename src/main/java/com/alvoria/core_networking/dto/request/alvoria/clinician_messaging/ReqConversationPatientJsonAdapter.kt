/*
 * Reads and writes ReqConversationPatient as a JSON object with one key, "PatientExternalIds". Its
 * array goes through a List<ReqPatientExternalId> adapter built from Moshi with
 * Types.newParameterizedType, so the element type is kept despite erasure. fromJson keeps the last
 * value if the key repeats and skips any other key. It throws when the key is absent or its value
 * is JSON null, while an empty array is accepted as an empty list. toJson writes the single key
 * and throws a NullPointerException for a null value unless the adapter is wrapped with
 * nullSafe().
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqConversationPatientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqConversationPatient>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PatientExternalIds")

  private val listOfReqPatientExternalIdAdapter: JsonAdapter<List<ReqPatientExternalId>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReqPatientExternalId::class.java), emptySet(), "patientExternalIds")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReqConversationPatient").append(')')
    }

  override fun fromJson(reader: JsonReader): ReqConversationPatient {
    var patientExternalIds: List<ReqPatientExternalId>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> patientExternalIds =
            listOfReqPatientExternalIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientExternalIds",
            "PatientExternalIds", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReqConversationPatient(
        patientExternalIds = patientExternalIds ?: throw Util.missingProperty("patientExternalIds",
            "PatientExternalIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqConversationPatient?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PatientExternalIds")
    listOfReqPatientExternalIdAdapter.toJson(writer, value_.patientExternalIds)
    writer.endObject()
  }
}
