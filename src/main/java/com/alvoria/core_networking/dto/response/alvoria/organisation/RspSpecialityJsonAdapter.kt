/*
 * Converts RspSpeciality to and from a JSON object with keys "id" and "name". Each value is read
 * into a nullable local, and the object is built after the closing brace. Absent keys leave the
 * property null, and unrecognised keys are skipped.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RspSpecialityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RspSpeciality>() {
  /**
   * selectName returns the index into this list, which the when branches in fromJson match: 0 for
   * id and 1 for name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * 35 is the exact length: 21 prefix characters, 13 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RspSpeciality").append(')')
  }

  override fun fromJson(reader: JsonReader): RspSpeciality {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspSpeciality(
        id = id,
        name = name,
        )
  }

  override fun toJson(writer: JsonWriter, value_: RspSpeciality?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written in a fixed order, id then name.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
