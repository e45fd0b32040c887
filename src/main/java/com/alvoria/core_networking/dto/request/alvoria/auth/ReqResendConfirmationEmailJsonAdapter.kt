/*
 * Converts ReqResendConfirmationEmail to and from a JSON object with the keys "product" and
 * "userId", passing each value to an Int or String adapter taken from the supplied Moshi instance.
 * Reading stores each recognised key in a nullable local and skips unknown keys. The object is
 * only built after the closing brace is consumed, so both keys must be present and non-null or a
 * data exception is thrown. Writing emits both keys in a fixed order and rejects a null value
 * outright.
 */
package com.alvoria.core_networking.dto.request.alvoria.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqResendConfirmationEmailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqResendConfirmationEmail>() {
  /**
   * The order here sets the indexes: selectName returns 0 for "product" and 1 for "userId", and
   * the when branches in fromJson depend on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "product")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReqResendConfirmationEmail").append(')')
    }

  override fun fromJson(reader: JsonReader): ReqResendConfirmationEmail {
    var product: Int? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> product = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReqResendConfirmationEmail(
        product = product ?: throw Util.missingProperty("product", "product", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReqResendConfirmationEmail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    intAdapter.toJson(writer, value_.product)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
