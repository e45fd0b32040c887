/*
 * Converts RspWorkspaces to and from a JSON object whose one known key, workspaces, holds a list.
 * Each list element goes through the RspWorkspace adapter that the Moshi instance supplies. That
 * list adapter is looked up once, in the constructor, and reused for every call. fromJson keeps
 * the list, leaves it null when the key is absent, and discards any other key with its value;
 * toJson writes the workspaces key back.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RspWorkspacesJsonAdapter(moshi: Moshi) : JsonAdapter<RspWorkspaces>() {
  private val options: JsonReader.Options = JsonReader.Options.of("workspaces")

  private val nullableListOfRspWorkspaceAdapter: JsonAdapter<List<RspWorkspace>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RspWorkspace::class.java),
      emptySet(), "workspaces")

  /**
   * The capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RspWorkspaces").append(')') }

  public override fun fromJson(reader: JsonReader): RspWorkspaces {
    var workspaces: List<RspWorkspace>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> workspaces = nullableListOfRspWorkspaceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspWorkspaces(
        workspaces = workspaces
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspWorkspaces?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workspaces")
    nullableListOfRspWorkspaceAdapter.toJson(writer, value_.workspaces)
    writer.endObject()
  }
}
