/*
 * Converts RspEmail to and from a JSON object through Moshi. The options table fixes the key
 * positions that selectName returns, and the when branches in fromJson depend on those same
 * positions. Each value goes through a nullable Long, String, Boolean or Date adapter taken from
 * the Moshi instance when the adapter is built. Reading fills local variables and builds the
 * object once at the end, while writing emits all nine keys in a fixed order.
 */
package com.alvoria.core_networking.dto.response.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RspEmailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RspEmail>() {
  /**
   * Position matters here: selectName returns 0 for id through 8 for hospital_id, so inserting a
   * key shifts every index used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "value",
      "validated", "creator_id", "editor_id", "created_at", "updated_at", "hospital_id")

  /**
   * One adapter is shared by id, creator_id, editor_id and hospital_id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "validated")

  /**
   * Moshi has no built-in Date adapter, so this lookup succeeds only if the Moshi instance passed
   * in has one registered, and that adapter decides the date format.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("RspEmail").append(')') }

  /**
   * A key that appears twice keeps its last value, and a key that never appears leaves its field
   * null.
   */
  override fun fromJson(reader: JsonReader): RspEmail {
    var id: Long? = null
    var title: String? = null
    var value: String? = null
    var validated: Boolean? = null
    var creatorId: Long? = null
    var editorId: Long? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var hospitalId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> value = nullableStringAdapter.fromJson(reader)
        3 -> validated = nullableBooleanAdapter.fromJson(reader)
        4 -> creatorId = nullableLongAdapter.fromJson(reader)
        5 -> editorId = nullableLongAdapter.fromJson(reader)
        6 -> createdAt = nullableDateAdapter.fromJson(reader)
        7 -> updatedAt = nullableDateAdapter.fromJson(reader)
        8 -> hospitalId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue drops the whole value,
          // nested content included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspEmail(
        id = id,
        title = title,
        value = value,
        validated = validated,
        creatorId = creatorId,
        editorId = editorId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        hospitalId = hospitalId
    )
  }

  /**
   * Null fields are passed to the writer as JSON null, and the writer's serializeNulls setting
   * decides whether those keys appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: RspEmail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("validated")
    nullableBooleanAdapter.toJson(writer, value_.validated)
    writer.name("creator_id")
    nullableLongAdapter.toJson(writer, value_.creatorId)
    writer.name("editor_id")
    nullableLongAdapter.toJson(writer, value_.editorId)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableDateAdapter.toJson(writer, value_.updatedAt)
    writer.name("hospital_id")
    nullableLongAdapter.toJson(writer, value_.hospitalId)
    writer.endObject()
  }
}
