/*
 * Converts RspNhsOrganisation to and from a JSON object with Moshi, giving each field to a
 * nullable Long, String or Boolean adapter taken from the supplied Moshi instance. fromJson reads
 * each key into a local and builds the object only after the closing brace is consumed. toJson
 * writes the same four keys back. The JSON key "odsCode" feeds the nationalCode property in both
 * directions.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RspNhsOrganisationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RspNhsOrganisation>() {
  /**
   * selectName returns the position in this list, so "odsCode" is index 1, and the when branches
   * in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "odsCode", "name",
      "supportsMultipleWorkspaces",
      )

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one adapter serves both nationalCode and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nationalCode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "supportsMultipleWorkspaces")

  /**
   * A capacity of 40 is the exact length: 21 characters for the prefix, 18 for the class name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RspNhsOrganisation").append(')')
  }

  override fun fromJson(reader: JsonReader): RspNhsOrganisation {
    var id: Long? = null
    var nationalCode: String? = null
    var name: String? = null
    var supportsMultipleWorkspaces: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> nationalCode = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        // If a key appears twice, the later value wins. A key that never appears leaves its
        // property null.
        3 -> supportsMultipleWorkspaces = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspNhsOrganisation(
        id = id,
        nationalCode = nationalCode,
        name = name,
        supportsMultipleWorkspaces = supportsMultipleWorkspaces,
        )
  }

  override fun toJson(writer: JsonWriter, value_: RspNhsOrganisation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("odsCode")
    nullableStringAdapter.toJson(writer, value_.nationalCode)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("supportsMultipleWorkspaces")
    nullableBooleanAdapter.toJson(writer, value_.supportsMultipleWorkspaces)
    writer.endObject()
  }
}
