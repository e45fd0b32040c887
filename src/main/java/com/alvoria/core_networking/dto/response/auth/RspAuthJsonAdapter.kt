/*
 * Reads and writes RspAuth as a JSON object holding token and refresh strings, and one string
 * adapter serves both keys. fromJson starts both at null, fills whichever keys appear and skips
 * unknown names along with their values. toJson writes token and then refresh, and throws when
 * given null.
 */
package com.alvoria.core_networking.dto.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RspAuthJsonAdapter(moshi: Moshi) : JsonAdapter<RspAuth>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "refresh")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("RspAuth").append(')') }

  public override fun fromJson(reader: JsonReader): RspAuth {
    var token: String? = null
    var refresh: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for token, 1 for refresh) or -1 for an
      // unknown name. When a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> refresh = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspAuth(
        token = token,
        refresh = refresh
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspAuth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("refresh")
    nullableStringAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }
}
