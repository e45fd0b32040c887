/*
 * Converts RspNhsOrganisations to and from a JSON object whose only known key is
 * "nhsOrganisations". The array is handed to a list adapter that Moshi builds for
 * List<RspNhsOrganisation>, and other keys are skipped on read.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RspNhsOrganisationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RspNhsOrganisations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nhsOrganisations")

  /**
   * Because of the parameterized type, Moshi resolves an element adapter for RspNhsOrganisation,
   * so each array entry is read and written by that adapter.
   */
  private val nullableListOfRspNhsOrganisationAdapter: JsonAdapter<List<RspNhsOrganisation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RspNhsOrganisation::class.java),
      emptySet(), "nhsOrganisations")

  /**
   * 41 is the exact length: 21 prefix characters, 19 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RspNhsOrganisations").append(')')
  }

  override fun fromJson(reader: JsonReader): RspNhsOrganisations {
    // This stays null, not an empty list, when the key is absent.
    var nhsOrganisations: List<RspNhsOrganisation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nhsOrganisations = nullableListOfRspNhsOrganisationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspNhsOrganisations(
        nhsOrganisations = nhsOrganisations,
        )
  }

  override fun toJson(writer: JsonWriter, value_: RspNhsOrganisations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nhsOrganisations")
    nullableListOfRspNhsOrganisationAdapter.toJson(writer, value_.nhsOrganisations)
    writer.endObject()
  }
}
