/*
 * Reads and writes ReqExcludedNumber as a JSON object with the keys number and name. Moshi
 * supplies two String adapters: a non-null one for number and a nullable one for name. So number
 * must be present and non-null, while name may be absent or null. fromJson accepts the keys in any
 * order and skips unknown ones, and toJson writes number first and then name.
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [ReqExcludedNumber].
 */
public class ReqExcludedNumberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqExcludedNumber>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "number")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "name")

  /**
   * The capacity of 39 matches the built text: 21 characters of prefix, 17 of name and 1 bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReqExcludedNumber").append(')') }

  override fun fromJson(reader: JsonReader): ReqExcludedNumber {
    var number: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while an absent key is caught only after endObject, by
        // missingProperty.
        0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReqExcludedNumber(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqExcludedNumber?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
