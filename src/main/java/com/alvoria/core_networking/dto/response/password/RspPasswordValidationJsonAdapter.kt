/*
 * Converts RspPasswordValidation to and from JSON with Moshi, handling a single "validations" key.
 * That key's value is a list of maps from string keys to RspValidation. The nested list-of-map
 * adapter is resolved once in the constructor and does all the element work. So fromJson and
 * toJson only add the object braces and the key name around it.
 */
package com.alvoria.core_networking.dto.response.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A `JsonAdapter` for [RspPasswordValidation] with Moshi.
 */
@Suppress("DEPRECATION")
public class RspPasswordValidationJsonAdapter(moshi: Moshi) :
    JsonAdapter<RspPasswordValidation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("validations")

  /**
   * The nested parameterized types describe List<Map<String, RspValidation>> at runtime, so Moshi
   * can find adapters for the list, each map and RspValidation.
   */
  private val nullableListOfMapOfStringRspValidationAdapter: JsonAdapter<List<Map<String,
      RspValidation>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, RspValidation::class.java)),
      emptySet(), "validations")

  /**
   * The capacity of 43 is the exact length: 21 prefix characters, 21 for the class name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RspPasswordValidation").append(')') }

  public override fun fromJson(reader: JsonReader): RspPasswordValidation {
    var validations: List<Map<String, RspValidation>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> validations = nullableListOfMapOfStringRspValidationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspPasswordValidation(
        validations = validations
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspPasswordValidation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validations")
    nullableListOfMapOfStringRspValidationAdapter.toJson(writer, value_.validations)
    writer.endObject()
  }
}
