/*
 * Reads and writes an RspNumberModifications object as JSON through Moshi. It maps the JSON key
 * "number" to latestUpdatedNumber and "history" to history. Each value goes through a nested
 * adapter that is built once from the Moshi instance in the constructor. fromJson collects the
 * values in local variables and builds the object only after the closing brace is read. toJson
 * writes both keys in a fixed order.
 */
package com.alvoria.core_networking.dto.response.modified_number

import com.alvoria.core_networking.dto.response.directory.RspNumber
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A `JsonAdapter` for [RspNumberModifications] with Moshi.
 */
@Suppress("DEPRECATION")
public class RspNumberModificationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RspNumberModifications>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "number" and 1 is
   * "history".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "history")

  private val nullableRspNumberAdapter: JsonAdapter<RspNumber?> =
      moshi.adapter(RspNumber::class.java, emptySet(), "latestUpdatedNumber")

  private val nullableListOfRspModifiedNumberAdapter: JsonAdapter<List<RspModifiedNumber>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RspModifiedNumber::class.java),
      emptySet(), "history")

  /**
   * The capacity of 44 is the exact length of the result: 21 characters for the prefix, 22 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RspNumberModifications").append(')') }

  public override fun fromJson(reader: JsonReader): RspNumberModifications {
    // A key absent from the JSON leaves its local null, and a repeated key keeps only its last
    // value.
    var latestUpdatedNumber: RspNumber? = null
    var history: List<RspModifiedNumber>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latestUpdatedNumber = nullableRspNumberAdapter.fromJson(reader)
        1 -> history = nullableListOfRspModifiedNumberAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspNumberModifications(
        latestUpdatedNumber = latestUpdatedNumber,
        history = history
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspNumberModifications?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableRspNumberAdapter.toJson(writer, value_.latestUpdatedNumber)
    writer.name("history")
    nullableListOfRspModifiedNumberAdapter.toJson(writer, value_.history)
    writer.endObject()
  }
}
