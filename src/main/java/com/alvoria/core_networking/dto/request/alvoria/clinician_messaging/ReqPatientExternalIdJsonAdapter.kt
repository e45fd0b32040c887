/*
 * Maps ReqPatientExternalId to and from a JSON object with the keys "Type" and "Value". fromJson
 * collects both fields into nullable locals and builds the object only after the closing brace,
 * while toJson writes Type and then Value.
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqPatientExternalIdJsonAdapter(moshi: Moshi) : JsonAdapter<ReqPatientExternalId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Type", "Value")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(ReqPatientExternalId)"

  override fun fromJson(reader: JsonReader): ReqPatientExternalId {
    var type: Int? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options: 0 for Type, 1 for Value and -1 for any
      // other key, which is skipped along with its value. If a key is repeated, the last value is
      // kept.
      when (reader.selectName(options)) {
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "Value", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and throws missingProperty, while an explicit
    // JSON null has already thrown unexpectedNull during reading.
    return ReqPatientExternalId(
        type = type ?: throw Util.missingProperty("type", "Type", reader),
        value = value ?: throw Util.missingProperty("value__", "Value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqPatientExternalId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Type")
    intAdapter.toJson(writer, value_.type)
    writer.name("Value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
