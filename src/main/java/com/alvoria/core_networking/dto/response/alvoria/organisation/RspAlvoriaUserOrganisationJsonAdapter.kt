/*
 * Converts RspAlvoriaUserOrganisation to and from JSON with Moshi. fromJson reads object keys one
 * at a time and maps each through the options table to an index. It decodes the value with one of
 * six typed adapters built once in the constructor. After the object ends it passes all ten
 * values, any of which may be null, to the constructor. toJson writes the same ten keys in the
 * same order, using the JSON key names rather than the property names.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes RspAlvoriaUserOrganisation. Some JSON keys differ from the property names:
 * "orgId" fills id, "organisationName" fills name and "nationalCode" fills odsCode.
 */
class RspAlvoriaUserOrganisationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RspAlvoriaUserOrganisation>() {
  /**
   * Indices 0 to 9 follow this order, and the when in fromJson depends on it, so a new key needs
   * an entry here and a matching branch.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "orgId",
      "organisationName",
      "nationalCode",
      "defaultWorkspaceId",
      "userSpecialtyRequired",
      "workspaceSpecialties",
      "settings",
      "status",
      "organisationNodeName",
      "roleCode",
    )

  /**
   * Shared by orgId and defaultWorkspaceId; a number outside the Long range makes Moshi throw
   * rather than truncate.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
    moshi.adapter(
      Long::class.javaObjectType,
      emptySet(),
      "id",
    )

  /**
   * Shared by the four String fields: name, odsCode, organisationNodeName and roleCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userSpecialtyRequired")

  /**
   * Types.newParameterizedType keeps the String element type, which a plain List class token would
   * lose to erasure.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "workspaceSpecialties",
    )

  /**
   * Delegates the nested settings object to whatever adapter Moshi resolves for
   * RspAlvoriaUserOrganisationSettings.
   */
  private val nullableRspAlvoriaUserOrganisationSettingsAdapter:
    JsonAdapter<RspAlvoriaUserOrganisationSettings?> =
    moshi.adapter(
      RspAlvoriaUserOrganisationSettings::class.java,
      emptySet(),
      "settings",
    )

  /**
   * status is decoded as an Int, so a fractional or out-of-range number fails instead of being
   * rounded.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(RspAlvoriaUserOrganisation)"

  override fun fromJson(reader: JsonReader): RspAlvoriaUserOrganisation {
    // Each local starts null, so any key missing from the JSON yields a null property rather than
    // an error.
    var id: Long? = null
    var name: String? = null
    var odsCode: String? = null
    var defaultWorkspaceId: Long? = null
    var userSpecialtyRequired: Boolean? = null
    var workspaceSpecialties: List<String>? = null
    var settings: RspAlvoriaUserOrganisationSettings? = null
    var status: Int? = null
    var organisationNodeName: String? = null
    var roleCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
        }

        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          odsCode = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          defaultWorkspaceId = nullableLongAdapter.fromJson(reader)
        }

        4 -> {
          userSpecialtyRequired = nullableBooleanAdapter.fromJson(reader)
        }

        5 -> {
          workspaceSpecialties = nullableListOfStringAdapter.fromJson(reader)
        }

        6 -> {
          settings = nullableRspAlvoriaUserOrganisationSettingsAdapter.fromJson(reader)
        }

        7 -> {
          status = nullableIntAdapter.fromJson(reader)
        }

        8 -> {
          organisationNodeName = nullableStringAdapter.fromJson(reader)
        }

        9 -> {
          roleCode = nullableStringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown keys are skipped together with their values, so extra keys in the JSON are
          // ignored instead of failing the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspAlvoriaUserOrganisation(
      id = id,
      name = name,
      odsCode = odsCode,
      defaultWorkspaceId = defaultWorkspaceId,
      userSpecialtyRequired = userSpecialtyRequired,
      workspaceSpecialties = workspaceSpecialties,
      settings = settings,
      status = status,
      organisationNodeName = organisationNodeName,
      roleCode = roleCode,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: RspAlvoriaUserOrganisation?,
  ) {
    // Only a null top-level value is rejected; null properties inside it are passed on to the
    // field adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Whether null fields appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("orgId")
    nullableLongAdapter.toJson(writer, value.id)

    writer.name("organisationName")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("nationalCode")
    nullableStringAdapter.toJson(writer, value.odsCode)

    writer.name("defaultWorkspaceId")
    nullableLongAdapter.toJson(writer, value.defaultWorkspaceId)

    writer.name("userSpecialtyRequired")
    nullableBooleanAdapter.toJson(writer, value.userSpecialtyRequired)

    writer.name("workspaceSpecialties")
    nullableListOfStringAdapter.toJson(writer, value.workspaceSpecialties)

    writer.name("settings")
    nullableRspAlvoriaUserOrganisationSettingsAdapter.toJson(writer, value.settings)

    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)

    writer.name("organisationNodeName")
    nullableStringAdapter.toJson(writer, value.organisationNodeName)

    writer.name("roleCode")
    nullableStringAdapter.toJson(writer, value.roleCode)
    writer.endObject()
  }
}
