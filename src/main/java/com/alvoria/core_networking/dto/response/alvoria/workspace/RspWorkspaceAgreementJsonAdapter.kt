/*
 * Converts a workspace agreement JSON object to RspWorkspaceAgreement and back using Moshi's
 * streaming reader and writer. fromJson matches each key against options and hands the value to a
 * nullable adapter resolved once from the Moshi instance. It builds the object only after the
 * closing brace, so keys missing from the input leave their property null. toJson writes the three
 * keys in a fixed order through the same adapters.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * JSON adapter for [RspWorkspaceAgreement]
 */
class RspWorkspaceAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<RspWorkspaceAgreement>() {

  /**
   * Order matters here: selectName returns a key's position in this list, so the 0, 1 and 2
   * branches in fromJson must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "agreementId",
    "minRequiredRole",
    "dateOfAcceptance"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
    String::class.java, emptySet(),
    "agreementId"
  )
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
    Int::class.javaObjectType,
    emptySet(), "minRequiredRole"
  )
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(
    Date::class.java,
    emptySet(), "dateOfAcceptance"
  )

  /**
   * The capacity 43 is the exact result length: 21 characters of prefix, 21 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("RspWorkspaceAgreement").append(')')
  }

  override fun fromJson(reader: JsonReader): RspWorkspaceAgreement {
    var agreementId: String? = null
    var minRequiredRole: Int? = null
    var dateOfAcceptance: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input is assigned again, so its last value wins.
      when (reader.selectName(options)) {
        0 -> agreementId = nullableStringAdapter.fromJson(reader)
        1 -> minRequiredRole = nullableIntAdapter.fromJson(reader)
        2 -> dateOfAcceptance = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspWorkspaceAgreement(
      agreementId = agreementId,
      minRequiredRole = minRequiredRole,
      dateOfAcceptance = dateOfAcceptance
    )
  }

  override fun toJson(writer: JsonWriter, value_: RspWorkspaceAgreement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreementId")
    nullableStringAdapter.toJson(writer, value_.agreementId)
    writer.name("minRequiredRole")
    nullableIntAdapter.toJson(writer, value_.minRequiredRole)
    writer.name("dateOfAcceptance")
    nullableDateAdapter.toJson(writer, value_.dateOfAcceptance)
    writer.endObject()
  }
}
