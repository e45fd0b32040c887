/*
 * Reads and writes ReqAuthTokens as a flat JSON object with the keys email, password and refresh,
 * and uses one shared nullable String adapter for all three. fromJson starts every field at null,
 * fills the keys it meets in any order and skips the rest. So an absent key and an explicit null
 * give the same result, and no key is required. toJson always writes the three names in a fixed
 * order and passes each value, null included, to the shared adapter.
 */
package com.alvoria.core_networking.dto.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for [ReqAuthTokens].
 */
public class ReqAuthTokensJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqAuthTokens>() {
  /**
   * Each name's position here is the case number matched in fromJson: 0 is email, 1 is password
   * and 2 is refresh.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "refresh")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "email")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReqAuthTokens").append(')') }

  override fun fromJson(reader: JsonReader): ReqAuthTokens {
    var email: String? = null
    var password: String? = null
    var refresh: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> password = nullableStringAdapter.fromJson(reader)
        2 -> refresh = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReqAuthTokens(
        email = email,
        password = password,
        refresh = refresh
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqAuthTokens?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("refresh")
    nullableStringAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }
}
