/*
 * Reads and writes RspWorkspaceClassifications with a single nullable string adapter for the
 * market key. fromJson skips every other key and leaves market null when it is missing. toJson
 * passes market to the writer even when it is null, so the writer's own null setting decides
 * whether the pair appears.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspWorkspaceClassificationsJsonAdapter(moshi: Moshi) : JsonAdapter<RspWorkspaceClassifications>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "market"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
    String::class.java, emptySet(),
    "market"
  )

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("RspWorkspaceClassifications").append(')')
  }

  override fun fromJson(reader: JsonReader): RspWorkspaceClassifications {
    var market: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> market = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspWorkspaceClassifications(market = market)
  }

  override fun toJson(writer: JsonWriter, value_: RspWorkspaceClassifications?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("market")
    nullableStringAdapter.toJson(writer, value_.market)
    writer.endObject()
  }
}
