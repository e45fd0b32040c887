/*
 * Reads and writes APIResponseError as a JSON object through Moshi. Title and code go through a
 * nullable String adapter, and meta goes through a Map adapter whose key and value types are left
 * open. Unknown keys are skipped and missing ones stay null.
 */
package com.alvoria.core_networking.dto.response.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class APIResponseErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIResponseError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "code", "meta")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Wildcard key and value types let meta hold any JSON values, so nested content comes back as
   * generic maps, lists, strings, numbers or booleans.
   */
  private val nullableMapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>?> =
      moshi.adapter(Types.newParameterizedType(
      Map::class.java,
      Types.subtypeOf(Any::class.java),
      Types.subtypeOf(Any::class.java)), emptySet(), "meta")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("APIResponseError").append(')') }

  /**
   * A repeated key keeps its last value, and the loop ends only when the object has no more names.
   */
  override fun fromJson(reader: JsonReader): APIResponseError {
    var title: String? = null
    var code: String? = null
    var meta: Map<*, *>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> meta = nullableMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return APIResponseError(
        title = title,
        code = code,
        meta = meta
    )
  }

  override fun toJson(writer: JsonWriter, value_: APIResponseError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("meta")
    nullableMapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
