/*
 * Turns RspMessageAttachment into a two-key JSON object and back, using boxed Long and nullable
 * String adapters from Moshi. fromJson fills locals by option index, skips unknown names and
 * builds the model once the object closes. toJson writes id and displayName in options order, and
 * throws on a null model unless the adapter is wrapped with nullSafe().
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RspMessageAttachmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<RspMessageAttachment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName")

  /**
   * Long's object type gives the boxed adapter, so a JSON null id decodes to null instead of
   * failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  public override fun toString(): String = buildString(42) {
      // The capacity of 42 is 21 prefix characters, 20 for RspMessageAttachment and 1 for the
      // parenthesis.
      append("GeneratedJsonAdapter(").append("RspMessageAttachment").append(')') }

  public override fun fromJson(reader: JsonReader): RspMessageAttachment {
    var id: Long? = null
    var displayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indexes follow options: 0 is "id" and 1 is "displayName". A repeated key overwrites the
        // earlier value.
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> displayName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspMessageAttachment(
        id = id,
        displayName = displayName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspMessageAttachment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as options, so the output matches the layout that was
    // read.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }
}
