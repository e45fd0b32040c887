/*
 * Reads and writes RspGpUserGroups as an object holding one "userGroups" array. The list adapter
 * is built from a parameterized List<RspGpUserGroup> type, so Moshi decodes each element with its
 * adapter for RspGpUserGroup. Unknown keys are skipped, and toJson refuses a null model.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RspGpUserGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<RspGpUserGroups>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userGroups")

  /**
   * Types.newParameterizedType keeps the element type that List::class.java alone would lose to
   * erasure.
   */
  private val nullableListOfRspGpUserGroupAdapter: JsonAdapter<List<RspGpUserGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RspGpUserGroup::class.java),
      emptySet(), "userGroups")

  public override fun toString(): String = buildString(37) {
      // The capacity of 37 is 21 prefix characters, 15 for RspGpUserGroups and 1 for the
      // parenthesis.
      append("GeneratedJsonAdapter(").append("RspGpUserGroups").append(')') }

  public override fun fromJson(reader: JsonReader): RspGpUserGroups {
    var userGroups: List<RspGpUserGroup>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty JSON array gives an empty list, while an absent key leaves userGroups null.
        0 -> userGroups = nullableListOfRspGpUserGroupAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspGpUserGroups(
        userGroups = userGroups
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspGpUserGroups?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userGroups")
    nullableListOfRspGpUserGroupAdapter.toJson(writer, value_.userGroups)
    writer.endObject()
  }
}
