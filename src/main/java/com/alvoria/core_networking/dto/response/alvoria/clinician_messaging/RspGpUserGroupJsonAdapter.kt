/*
 * Converts RspGpUserGroup to and from a JSON object with three keys, each handled by a nullable
 * adapter fetched from Moshi once, when the adapter is built. fromJson walks the object and
 * matches each name to its index in options. It keeps each value in a local and builds the model
 * only after endObject. toJson emits the three keys in the same fixed order.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RspGpUserGroupJsonAdapter(moshi: Moshi) : JsonAdapter<RspGpUserGroup>() {
  /**
   * This order fixes the indexes used in fromJson: 0 is userGroupId, 1 is currentUserIsInUserGroup
   * and 2 is userGroupType. Reordering it means updating the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("userGroupId", "currentUserIsInUserGroup", "userGroupType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userGroupId")

  /**
   * javaObjectType asks for the boxed Boolean adapter, which accepts a JSON null. The primitive
   * class would reject null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "currentUserIsInUserGroup")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "userGroupType")

  public override fun toString(): String = buildString(36) {
      // The capacity of 36 is 21 prefix characters, 14 for RspGpUserGroup and 1 for the
      // parenthesis.
      append("GeneratedJsonAdapter(").append("RspGpUserGroup").append(')') }

  public override fun fromJson(reader: JsonReader): RspGpUserGroup {
    var userGroupId: String? = null
    var currentUserIsInUserGroup: Boolean? = null
    var userGroupType: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A name missing from options yields -1. Its name and value are both skipped, so extra
      // server fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> userGroupId = nullableStringAdapter.fromJson(reader)
        1 -> currentUserIsInUserGroup = nullableBooleanAdapter.fromJson(reader)
        2 -> userGroupType = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspGpUserGroup(
        userGroupId = userGroupId,
        currentUserIsInUserGroup = currentUserIsInUserGroup,
        userGroupType = userGroupType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspGpUserGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userGroupId")
    // Null fields are still passed to their adapters. Whether they appear as JSON null depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.userGroupId)
    writer.name("currentUserIsInUserGroup")
    nullableBooleanAdapter.toJson(writer, value_.currentUserIsInUserGroup)
    writer.name("userGroupType")
    nullableIntAdapter.toJson(writer, value_.userGroupType)
    writer.endObject()
  }
}
