/*
 * Converts ReqHealthcareRole to and from JSON, translating the Kotlin properties role and
 * otherDetails to the keys userSelectedHealthcareRole and userSelectedHealthcareRoleOtherDetails.
 * A non-null String adapter guards role, while a nullable one carries otherDetails. As a result,
 * only role can cause a parse failure.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReqHealthcareRoleJsonAdapter(moshi: Moshi) : JsonAdapter<ReqHealthcareRole>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userSelectedHealthcareRole",
      "userSelectedHealthcareRoleOtherDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "role")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "otherDetails")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReqHealthcareRole").append(')') }

  public override fun fromJson(reader: JsonReader): ReqHealthcareRole {
    var _reader = reader
    var role: String? = null
    var otherDetails: String? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // Errors report both the property name and the JSON key, here role and
        // userSelectedHealthcareRole.
        0 -> role = stringAdapter.fromJson(_reader) ?: throw
            Util.unexpectedNull("role", "userSelectedHealthcareRole", _reader)
        // There is no null check, so an absent or null details key leaves otherDetails null
        // without error.
        1 -> otherDetails = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ReqHealthcareRole(
        role = role ?: throw Util.missingProperty("role", "userSelectedHealthcareRole", _reader),
        otherDetails = otherDetails
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReqHealthcareRole?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userSelectedHealthcareRole")
    stringAdapter.toJson(writer, value_.role)
    writer.name("userSelectedHealthcareRoleOtherDetails")
    // A null otherDetails goes through writer.nullValue(), so whether the key appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.otherDetails)
    writer.endObject()
  }
}
