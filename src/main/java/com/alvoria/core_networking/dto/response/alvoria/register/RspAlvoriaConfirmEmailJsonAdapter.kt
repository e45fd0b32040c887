/*
 * Maps RspAlvoriaConfirmEmail to and from a two-key JSON object. One nullable String adapter,
 * fetched from the given Moshi at construction, serves both fields. fromJson fills locals as keys
 * arrive in any order and builds the object after endObject, so missing keys become null.
 */
package com.alvoria.core_networking.dto.response.alvoria.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspAlvoriaConfirmEmailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RspAlvoriaConfirmEmail>() {
  /**
   * Positions 0 and 1 here must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "passwordlessToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun toString(): String = "GeneratedJsonAdapter(${"RspAlvoriaConfirmEmail"})"

  override fun fromJson(reader: JsonReader): RspAlvoriaConfirmEmail {
    var email: String? = null
    var passwordlessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> passwordlessToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspAlvoriaConfirmEmail(
        email = email,
        passwordlessToken = passwordlessToken
    )
  }

  override fun toJson(writer: JsonWriter, value_: RspAlvoriaConfirmEmail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written every time; a null property goes to the writer as null, and whether
    // that pair is emitted then depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("passwordlessToken")
    nullableStringAdapter.toJson(writer, value_.passwordlessToken)
    writer.endObject()
  }
}
