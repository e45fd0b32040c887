/*
 * Converts a workspace user JSON object to RspWorkspaceUser and back. Long, String and Int
 * adapters are fetched from Moshi once at construction and reused, and the single string adapter
 * handles applicationUserId, email and fullName alike. fromJson collects values into locals in
 * whatever key order the input uses and builds the object at the end. toJson writes the five keys
 * in a fixed order and throws on a null value unless the adapter is wrapped with nullSafe().
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspWorkspaceUserJsonAdapter(moshi: Moshi) : JsonAdapter<RspWorkspaceUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "applicationUserId",
    "email",
    "fullName",
    "status"
  )

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
    Long::class.javaObjectType,
    emptySet(), "id"
  )
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
    String::class.java, emptySet(),
    "applicationUserId"
  )
  /**
   * Requesting the boxed Integer class gives a null-safe adapter, so a JSON null status decodes to
   * null rather than throwing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
    Int::class.javaObjectType,
    emptySet(), "status"
  )

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("RspWorkspaceUser").append(')')
  }

  override fun fromJson(reader: JsonReader): RspWorkspaceUser {
    var id: Long? = null
    var applicationUserId: String? = null
    var email: String? = null
    var fullName: String? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> applicationUserId = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> fullName = nullableStringAdapter.fromJson(reader)
        4 -> status = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null; for input {"id":3} the result has id 3 and the other
    // four fields null.
    return RspWorkspaceUser(
      id = id,
      applicationUserId = applicationUserId,
      email = email,
      fullName = fullName,
      status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: RspWorkspaceUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("applicationUserId")
    nullableStringAdapter.toJson(writer, value_.applicationUserId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
