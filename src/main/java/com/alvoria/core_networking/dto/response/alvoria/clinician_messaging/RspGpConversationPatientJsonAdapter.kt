/*
 * Converts a patient JSON object to an RspGpConversationPatient and back with Moshi. The
 * constructor fetches one String adapter and one Date adapter, which fromJson and toJson reuse for
 * every field. Both methods use the same seven JSON names, so toJson output reads back through
 * fromJson.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RspGpConversationPatientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RspGpConversationPatient>() {
  /**
   * This order fixes the indexes selectName returns, so it must match fromJson's branches:
   * patientId is 0 and gender is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patientId", "nhsNumber",
      "prefixName", "firstName", "lastName", "dateOfBirth", "gender")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The date format on both read and write is set by whichever Date adapter is registered on this
   * Moshi instance.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "dateOfBirth")

  /**
   * 46 is the exact length of the result: 21 for the prefix, 24 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RspGpConversationPatient").append(')')
  }

  override fun fromJson(reader: JsonReader): RspGpConversationPatient {
    var id: String? = null
    var nhsNumber: String? = null
    var prefix: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: Date? = null
    var gender: String? = null
    reader.beginObject()
    // Absent keys leave their local at null, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> nhsNumber = nullableStringAdapter.fromJson(reader)
        2 -> prefix = nullableStringAdapter.fromJson(reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> dateOfBirth = nullableDateAdapter.fromJson(reader)
        6 -> gender = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and the whole value, nested content included, leaves the reader at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspGpConversationPatient(
        id = id,
        nhsNumber = nhsNumber,
        prefix = prefix,
        firstName = firstName,
        lastName = lastName,
        dateOfBirth = dateOfBirth,
        gender = gender
    )
  }

  override fun toJson(writer: JsonWriter, value: RspGpConversationPatient?) {
    // A null patient throws here, so callers writing nullable values wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patientId")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("nhsNumber")
    nullableStringAdapter.toJson(writer, value.nhsNumber)
    writer.name("prefixName")
    nullableStringAdapter.toJson(writer, value.prefix)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("dateOfBirth")
    nullableDateAdapter.toJson(writer, value.dateOfBirth)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.endObject()
  }
}
