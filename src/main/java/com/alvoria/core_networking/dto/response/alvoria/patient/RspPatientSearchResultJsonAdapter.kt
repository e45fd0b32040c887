/*
 * Reads and writes RspPatientSearchResult for Moshi. The field adapters are resolved once at
 * construction, and the patient adapter delegates to Moshi's adapter for RspPatient. fromJson
 * reads the object key by key into local variables and builds the result only after endObject.
 * toJson emits matchFound, patientToken and patient in that order and refuses a null top-level
 * value.
 */
package com.alvoria.core_networking.dto.response.alvoria.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspPatientSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<RspPatientSearchResult>() {
  /**
   * Positions 0 to 2 here correspond to the when branches below, so reordering one without the
   * other would put values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("matchFound", "patientToken", "patient")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "matchFound")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "patientToken")

  private val nullableRspPatientAdapter: JsonAdapter<RspPatient?> =
      moshi.adapter(RspPatient::class.java, emptySet(), "patient")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RspPatientSearchResult").append(')')
  }

  override fun fromJson(reader: JsonReader): RspPatientSearchResult {
    var matchFound: Boolean? = null
    var patientToken: String? = null
    var patient: RspPatient? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"matchFound":true,"extra":1}, the loop sets matchFound, skips extra through the
      // -1 branch, and leaves patientToken and patient null.
      when (reader.selectName(options)) {
        0 -> matchFound = nullableBooleanAdapter.fromJson(reader)
        1 -> patientToken = nullableStringAdapter.fromJson(reader)
        2 -> patient = nullableRspPatientAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspPatientSearchResult(
        matchFound = matchFound,
        patientToken = patientToken,
        patient = patient
    )
  }

  override fun toJson(writer: JsonWriter, value_: RspPatientSearchResult?) {
    // Null is rejected rather than written, so callers who need null output wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchFound")
    nullableBooleanAdapter.toJson(writer, value_.matchFound)
    writer.name("patientToken")
    nullableStringAdapter.toJson(writer, value_.patientToken)
    writer.name("patient")
    nullableRspPatientAdapter.toJson(writer, value_.patient)
    writer.endObject()
  }
}
