/*
 * Reads and writes RspGpMessageParent as a JSON object with one "message" key, and hands the
 * nested value to an adapter that Moshi looks up for RspGpMessage. fromJson checks each name
 * against a prebuilt options table, keeps the message value and skips every other key. toJson
 * names the one key every time, even when message is null.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RspGpMessageParentJsonAdapter(moshi: Moshi) :
    JsonAdapter<RspGpMessageParent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<RspGpMessage?> =
      moshi.adapter(RspGpMessage::class.java, emptySet(), "message")

  public override fun toString(): String = buildString(40) {
      // The capacity of 40 is the exact length: 21 characters of prefix, 18 of the type name and 1
      // for the closing parenthesis.
      append("GeneratedJsonAdapter(").append("RspGpMessageParent").append(')') }

  public override fun fromJson(reader: JsonReader): RspGpMessageParent {
    var message: RspGpMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "message" in options. If the key appears twice, the later
        // value wins. If it never appears, message stays null.
        0 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value must be consumed, or the next hasNext call would
          // land mid-value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspGpMessageParent(
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspGpMessageParent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
