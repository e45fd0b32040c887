/*
 * Maps ReqExcludedNumberCreate to a JSON object whose single key, "exclusion_list", holds the
 * entry, and delegates the inner object to the ReqExcludedNumber adapter from Moshi. The Kotlin
 * property is called data but the JSON key differs. The key is used for reading and writing, and
 * the property name appears only in error messages. A null value throws while it is being read,
 * and a missing key throws once the object is closed.
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [ReqExcludedNumberCreate].
 */
public class ReqExcludedNumberCreateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqExcludedNumberCreate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("exclusion_list")

  private val reqExcludedNumberAdapter: JsonAdapter<ReqExcludedNumber> =
      moshi.adapter<ReqExcludedNumber>(ReqExcludedNumber::class.java, emptySet(), "data")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ReqExcludedNumberCreate").append(')') }

  override fun fromJson(reader: JsonReader): ReqExcludedNumberCreate {
    var data: ReqExcludedNumber? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error gives the property as data_ next to the JSON key exclusion_list.
        0 -> data = reqExcludedNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "exclusion_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReqExcludedNumberCreate(
        data = data ?: throw Util.missingProperty("data_", "exclusion_list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqExcludedNumberCreate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exclusion_list")
    reqExcludedNumberAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
