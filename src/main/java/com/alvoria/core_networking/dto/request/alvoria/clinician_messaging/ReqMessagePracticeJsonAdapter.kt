/*
 * Reads and writes ReqMessagePractice as a JSON object with six required keys: four strings, one
 * Long and one list of strings. fromJson fills a nullable local for each key it recognises, skips
 * any other key, and after endObject constructs the object, throwing for a key that is absent.
 * toJson writes the keys in declaration order, renaming message to messageBody and attachmentIds
 * to externalEmailAttachmentIds.
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqMessagePracticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqMessagePractice>() {

  /**
   * Branch numbers in fromJson are indexes into this list; for example, "messageBody" is index 3
   * and fills message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patientToken", "nhsNumber",
      "practiceCode", "messageBody", "organisationId", "externalEmailAttachmentIds")

  /**
   * One adapter serves all four String fields: patientToken, nhsNumber, practiceCode and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "patientToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "organisationId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "attachmentIds")


  /**
   * The capacity matches the result: 21 + 18 + 1 = 40 characters for
   * "GeneratedJsonAdapter(ReqMessagePractice)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReqMessagePractice").append(')')
      }

  override fun fromJson(reader: JsonReader): ReqMessagePractice {
    var patientToken: String? = null
    var nhsNumber: String? = null
    var practiceCode: String? = null
    var message: String? = null
    var organisationId: Long? = null
    var attachmentIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds null throws immediately, so an empty string is accepted
        // but null is not.
        0 -> patientToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientToken", "patientToken", reader)
        1 -> nhsNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nhsNumber", "nhsNumber", reader)
        2 -> practiceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("practiceCode", "practiceCode", reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "messageBody", reader)
        4 -> organisationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organisationId", "organisationId", reader)
        // An empty JSON array passes as an empty list; only null or a missing key fails.
        5 -> attachmentIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentIds", "externalEmailAttachmentIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when several keys are missing the error names the
    // first of them, patientToken before the others.
    return ReqMessagePractice(
        patientToken = patientToken ?: throw Util.missingProperty("patientToken", "patientToken",
            reader),
        nhsNumber = nhsNumber ?: throw Util.missingProperty("nhsNumber", "nhsNumber", reader),
        practiceCode = practiceCode ?: throw Util.missingProperty("practiceCode", "practiceCode",
            reader),
        message = message ?: throw Util.missingProperty("message", "messageBody", reader),
        organisationId = organisationId ?: throw Util.missingProperty("organisationId",
            "organisationId", reader),
        attachmentIds = attachmentIds ?: throw Util.missingProperty("attachmentIds",
            "externalEmailAttachmentIds", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ReqMessagePractice?) {
    // The nullSafe wrapper is needed here, because this method never writes a JSON null for the
    // whole object.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patientToken")
    stringAdapter.toJson(writer, value.patientToken)
    writer.name("nhsNumber")
    stringAdapter.toJson(writer, value.nhsNumber)
    writer.name("practiceCode")
    stringAdapter.toJson(writer, value.practiceCode)
    // Writing the Kotlin property message under messageBody keeps the output readable by fromJson,
    // which expects that key at index 3.
    writer.name("messageBody")
    stringAdapter.toJson(writer, value.message)
    writer.name("organisationId")
    longAdapter.toJson(writer, value.organisationId)
    writer.name("externalEmailAttachmentIds")
  listOfStringAdapter.toJson(writer, value.attachmentIds)
    writer.endObject()
  }
}
