/*
 * Converts ReqAuth to and from a JSON object whose only known key is "auth", and hands the nested
 * value to the ReqAuthTokens adapter obtained from Moshi. Reading keeps the field in a local,
 * skips unknown keys and builds the object only after the closing brace. A null "auth" value
 * throws as soon as it is read, and an absent one throws at construction.
 */
package com.alvoria.core_networking.dto.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [ReqAuth].
 */
public class ReqAuthJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqAuth>() {
  /**
   * selectName returns 0 for "auth", the index of its name here, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth")

  private val reqAuthTokensAdapter: JsonAdapter<ReqAuthTokens> =
      moshi.adapter<ReqAuthTokens>(ReqAuthTokens::class.java, emptySet(), "auth")

  /**
   * The capacity of 29 is the exact length of the built text: 21 characters of prefix, 7 of name
   * and 1 bracket.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ReqAuth").append(')') }

  override fun fromJson(reader: JsonReader): ReqAuth {
    var auth: ReqAuthTokens? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> auth = reqAuthTokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth", "auth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReqAuth(
        auth = auth ?: throw Util.missingProperty("auth", "auth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqAuth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth")
    reqAuthTokensAdapter.toJson(writer, value_.auth)
    writer.endObject()
  }
}
