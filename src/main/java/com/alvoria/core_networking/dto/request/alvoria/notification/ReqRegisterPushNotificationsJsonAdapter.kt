/*
 * Reads and writes ReqRegisterPushNotifications as a JSON object with three required string fields
 * through Moshi. One shared string adapter serves all three fields. fromJson collects the values
 * into nullable locals while it scans the keys and builds the object only after the object ends,
 * so the key order in the input does not matter.
 */
package com.alvoria.core_networking.dto.request.alvoria.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqRegisterPushNotificationsJsonAdapter(moshi: Moshi) : JsonAdapter<ReqRegisterPushNotifications>() {
  /**
   * This order fixes the indexes 0, 1 and 2 that selectName returns in fromJson, so adding a key
   * means appending it here and adding a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("installationId", "platform", "pushChannel")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "installationId")

  override fun toString(): String = "GeneratedJsonAdapter(ReqRegisterPushNotifications)"

  override fun fromJson(reader: JsonReader): ReqRegisterPushNotifications {
    var installationId: String? = null
    var platform: String? = null
    var pushChannel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> installationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installationId", "installationId", reader)
        1 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
        2 -> pushChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushChannel", "pushChannel", reader)
        -1 -> {
          // Unrecognised keys are skipped together with their values, so extra fields in the input
          // do not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an input holding only installationId and platform reaches this point with
    // pushChannel still null, and throws missingProperty for pushChannel.
    return ReqRegisterPushNotifications(
        installationId = installationId ?: throw Util.missingProperty("installationId", "installationId", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        pushChannel = pushChannel ?: throw Util.missingProperty("pushChannel", "pushChannel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqRegisterPushNotifications?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("installationId")
    stringAdapter.toJson(writer, value_.installationId)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("pushChannel")
    stringAdapter.toJson(writer, value_.pushChannel)
    writer.endObject()
  }
}
