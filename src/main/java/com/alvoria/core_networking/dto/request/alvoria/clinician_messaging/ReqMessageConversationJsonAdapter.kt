/*
 * Converts ReqMessageConversation to and from a JSON object with four required keys, where the
 * message property travels under the key textContent. fromJson matches each key against the
 * options table, reads its value into a nullable local and, once the object is closed, builds the
 * result or throws if any key was absent. toJson rejects a null value, then writes all four keys
 * in a fixed order using the same shared value adapters.
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqMessageConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqMessageConversation>() {

  /**
   * selectName returns the position of the matched name in this list, and the when branches in
   * fromJson depend on those positions, so reordering the list means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "conversationId", "textContent", "organisationId", "externalEmailAttachmentIds")

  /**
   * Shared by conversationId and organisationId, since both are Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "conversationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "externalEmailAttachmentIds")

  /**
   * The capacity is the exact output length: 21 characters for "GeneratedJsonAdapter(", 22 for the
   * class name and 1 for the closing parenthesis make 44.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReqMessageConversation").append(')')
      }


  override fun fromJson(reader: JsonReader): ReqMessageConversation {
    var conversationId: Long? = null
    var message: String? = null
    var organisationId: Long? = null
    var externalEmailAttachmentIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull; a missing key is caught only
        // after the loop. If a key repeats, the later value overwrites the earlier one.
        0 -> conversationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId", "conversationId", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "textContent", reader)
        2 -> organisationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organisationId", "organisationId", reader)
        3 -> externalEmailAttachmentIds =
        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalEmailAttachmentIds",
            "externalEmailAttachmentIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared throws missingProperty, naming both the property and its JSON
    // key; for example, an object without textContent reports message/textContent.
    return ReqMessageConversation(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversationId", reader),
        message = message ?: throw Util.missingProperty("message", "textContent", reader),
        organisationId = organisationId ?: throw Util.missingProperty("organisationId",
            "organisationId", reader),
        externalEmailAttachmentIds = externalEmailAttachmentIds ?: throw Util.missingProperty("externalEmailAttachmentIds", "externalEmailAttachmentIds", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ReqMessageConversation?) {
    // A null value is refused rather than written as JSON null; callers that need null must use
    // the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    longAdapter.toJson(writer, value.conversationId)
    // The key textContent mirrors index 1 on the read side, so output from toJson parses back
    // through fromJson.
    writer.name("textContent")
    stringAdapter.toJson(writer, value.message)
    writer.name("organisationId")
    longAdapter.toJson(writer, value.organisationId)
    writer.name("externalEmailAttachmentIds")
  listOfStringAdapter.toJson(writer, value.externalEmailAttachmentIds)
    writer.endObject()
  }
}
