/*
 * Converts RspValidation to and from a JSON object with "message" and "valid" keys through Moshi.
 * Two nested adapters, created once from the Moshi instance, read and write each value. fromJson
 * gathers the values into locals before building the object. toJson writes both keys in the same
 * order.
 */
package com.alvoria.core_networking.dto.response.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [RspValidation] with Moshi.
 */
@Suppress("DEPRECATION")
public class RspValidationJsonAdapter(moshi: Moshi) : JsonAdapter<RspValidation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "valid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can be read and written as a null
   * valid.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "valid")

  /**
   * The capacity of 35 is the exact length: 21 prefix characters, 13 for the class name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RspValidation").append(')') }

  public override fun fromJson(reader: JsonReader): RspValidation {
    var message: String? = null
    // A key missing from the JSON leaves its field null instead of causing a failure.
    var valid: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> valid = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspValidation(
        message = message,
        valid = valid
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspValidation?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("valid")
    nullableBooleanAdapter.toJson(writer, value_.valid)
    writer.endObject()
  }
}
