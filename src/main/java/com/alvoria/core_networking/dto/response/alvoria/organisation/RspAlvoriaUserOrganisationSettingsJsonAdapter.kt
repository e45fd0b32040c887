/*
 * Converts RspAlvoriaUserOrganisationSettings to and from JSON with Moshi. fromJson scans the
 * object's keys and decodes the two flags with a shared Boolean adapter. It reads the features
 * array with a list adapter that hands each element to the adapter Moshi finds for
 * RspAlvoriaFeature, then builds the settings object. toJson writes the three keys back in the
 * same order.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspAlvoriaUserOrganisationSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RspAlvoriaUserOrganisationSettings>() {
  /**
   * Position in this list is the index matched by the when in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "isApprovedUser",
      "isAdminUser",
      "features",
    )

  /**
   * Used for both isApprovedUser and isAdminUser.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(),
      "isApprovedUser",
    )

  /**
   * An empty JSON array gives an empty list, while a JSON null or an absent key leaves features
   * null.
   */
  private val nullableListOfRspAlvoriaFeatureAdapter: JsonAdapter<List<RspAlvoriaFeature>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, RspAlvoriaFeature::class.java),
      emptySet(),
      "features",
    )

  override fun toString(): String = "GeneratedJsonAdapter(RspAlvoriaUserOrganisationSettings)"

  override fun fromJson(reader: JsonReader): RspAlvoriaUserOrganisationSettings {
    var isApprovedUser: Boolean? = null
    var isAdminUser: Boolean? = null
    var features: List<RspAlvoriaFeature>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isApprovedUser = nullableBooleanAdapter.fromJson(reader)
        }

        1 -> {
          isAdminUser = nullableBooleanAdapter.fromJson(reader)
        }

        2 -> {
          features = nullableListOfRspAlvoriaFeatureAdapter.fromJson(reader)
        }

        -1 -> {
          // Keys outside the table are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspAlvoriaUserOrganisationSettings(
      isApprovedUser = isApprovedUser,
      isAdminUser = isAdminUser,
      features = features,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: RspAlvoriaUserOrganisationSettings?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null flags or features are handed to the field adapters; whether they appear as null depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("isApprovedUser")
    nullableBooleanAdapter.toJson(writer, value.isApprovedUser)

    writer.name("isAdminUser")
    nullableBooleanAdapter.toJson(writer, value.isAdminUser)

    writer.name("features")
    nullableListOfRspAlvoriaFeatureAdapter.toJson(writer, value.features)
    writer.endObject()
  }
}
