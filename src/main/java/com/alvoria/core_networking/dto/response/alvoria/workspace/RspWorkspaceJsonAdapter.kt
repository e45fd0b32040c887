/*
 * Converts a workspace JSON object, including its specialties and nested users lists, to
 * RspWorkspace and back. Five adapters are resolved from the Moshi instance when this adapter is
 * built. The users list adapter gets its element handling for RspWorkspaceUser from Moshi, so each
 * user object is decoded by whatever adapter Moshi provides for that type. fromJson reads keys in
 * any order into locals and constructs the result only after the closing brace, so no partly
 * filled object is returned. toJson writes the six keys in the order of options.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspWorkspaceJsonAdapter(moshi: Moshi) : JsonAdapter<RspWorkspace>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "description",
    "isRecommended",
    "specialties",
    "users"
  )

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
    Long::class.javaObjectType,
    emptySet(), "id"
  )
  /**
   * One string adapter serves both name and description; the label passed here does not tie it to
   * the name field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
    String::class.java, emptySet(),
    "name"
  )
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
    Boolean::class.javaObjectType,
    emptySet(), "isRecommended"
  )
  /**
   * Types.newParameterizedType builds the List<String> type at runtime, because a class literal
   * alone would lose the element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(), "specialties"
  )
  private val nullableListOfRspWorkspaceUserAdapter:
          JsonAdapter<List<RspWorkspaceUser>?> = moshi.adapter<List<RspWorkspaceUser>?>(
    Types.newParameterizedType(List::class.java, RspWorkspaceUser::class.java),
    emptySet(), "users"
  )

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("RspWorkspace").append(')')
  }

  override fun fromJson(reader: JsonReader): RspWorkspace {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var isRecommended: Boolean? = null
    var specialties: List<String>? = null
    var users: List<RspWorkspaceUser>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"users":[],"extra":1,"id":7} the selected indices are 5, then -1 for extra,
      // then 0. The result has an empty users list, id 7 and the other four fields null.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> isRecommended = nullableBooleanAdapter.fromJson(reader)
        4 -> specialties = nullableListOfStringAdapter.fromJson(reader)
        5 -> users = nullableListOfRspWorkspaceUserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspWorkspace(
      id = id,
      name = name,
      description = description,
      isRecommended = isRecommended,
      specialties = specialties,
      users = users
    )
  }

  override fun toJson(writer: JsonWriter, value_: RspWorkspace?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("isRecommended")
    nullableBooleanAdapter.toJson(writer, value_.isRecommended)
    writer.name("specialties")
    nullableListOfStringAdapter.toJson(writer, value_.specialties)
    writer.name("users")
    nullableListOfRspWorkspaceUserAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
