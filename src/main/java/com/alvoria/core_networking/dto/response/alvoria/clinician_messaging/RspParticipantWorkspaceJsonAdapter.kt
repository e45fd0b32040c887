/*
 * Parses and writes RspParticipantWorkspace, converting between the JSON keys workspaceId and
 * workspaceName and the properties id and name. Options holds the JSON names, and each matched
 * index stores into the matching local, while unknown keys are skipped. toJson writes the JSON
 * names back, so output keeps the server's key names.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RspParticipantWorkspaceJsonAdapter(moshi: Moshi) :
    JsonAdapter<RspParticipantWorkspace>() {
  /**
   * These are JSON names, not property names. Index 0 feeds id and index 1 feeds name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workspaceId", "workspaceName")

  /**
   * The last argument is the Kotlin property name "id", while the key read and written stays
   * workspaceId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = buildString(45) {
      // The capacity of 45 is 21 prefix characters, 23 for RspParticipantWorkspace and 1 for the
      // parenthesis.
      append("GeneratedJsonAdapter(").append("RspParticipantWorkspace").append(')') }

  public override fun fromJson(reader: JsonReader): RspParticipantWorkspace {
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
    return RspParticipantWorkspace(
        id = id,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspParticipantWorkspace?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The serialized names are written rather than the property names, so a round trip keeps
    // workspaceId and workspaceName.
    writer.name("workspaceId")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("workspaceName")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
