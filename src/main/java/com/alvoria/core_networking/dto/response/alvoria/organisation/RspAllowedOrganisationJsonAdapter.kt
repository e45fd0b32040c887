/*
 * Converts RspAllowedOrganisation to and from JSON objects with Moshi. Reading walks the object
 * key by key, matches each key against a fixed option table, hands the value to a String or
 * Boolean adapter, and builds the data class once the object closes. Writing emits the same three
 * keys in table order.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspAllowedOrganisationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RspAllowedOrganisation>() {
  /**
   * Key order here fixes the index selectName returns, so the when branches in fromJson must stay
   * in step with it.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "nationalCode",
      "name",
      "supportsMultipleWorkspaces",
    )

  /**
   * The one instance reads and writes both nationalCode and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "nationalCode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportsMultipleWorkspaces")

  override fun toString(): String = "GeneratedJsonAdapter(RspAllowedOrganisation)"

  override fun fromJson(reader: JsonReader): RspAllowedOrganisation {
    var nationalCode: String? = null
    var name: String? = null
    var supportsMultipleWorkspaces: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, and a key absent from the JSON leaves its
      // local at null.
      when (reader.selectName(options)) {
        0 -> {
          nationalCode = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          supportsMultipleWorkspaces = nullableBooleanAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown keys are consumed, name and value, so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspAllowedOrganisation(
      nationalCode = nationalCode,
      name = name,
      supportsMultipleWorkspaces = supportsMultipleWorkspaces,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: RspAllowedOrganisation?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("nationalCode")
    nullableStringAdapter.toJson(writer, value.nationalCode)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("supportsMultipleWorkspaces")
    nullableBooleanAdapter.toJson(writer, value.supportsMultipleWorkspaces)
    writer.endObject()
  }
}
