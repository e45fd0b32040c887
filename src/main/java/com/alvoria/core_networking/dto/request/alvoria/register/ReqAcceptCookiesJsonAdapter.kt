/*
 * Reads and writes ReqAcceptCookies as a JSON object with a single key. fromJson keeps the value
 * of hasAcceptedCookies, skips any other key, and fails unless that key held a non-null boolean.
 * toJson always writes exactly that one key.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqAcceptCookiesJsonAdapter(moshi: Moshi) : JsonAdapter<ReqAcceptCookies>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasAcceptedCookies")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasAcceptedCookies")

  /**
   * The capacity of 38 is 21 prefix characters, plus 16 for the class name, plus 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReqAcceptCookies").append(')') }

  public override fun fromJson(reader: JsonReader): ReqAcceptCookies {
    var hasAcceptedCookies: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hasAcceptedCookies = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAcceptedCookies",
              "hasAcceptedCookies", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Unknown keys were already skipped, so an object such as {"x":1} also ends here with the
    // local still null.
    reader.endObject()
    // When the key is missing, missingProperty throws rather than defaulting to false.
    return ReqAcceptCookies(
        hasAcceptedCookies = hasAcceptedCookies ?: throw Util.missingProperty("hasAcceptedCookies",
            "hasAcceptedCookies", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReqAcceptCookies?) {
    // Null input is refused; wrapping the adapter with nullSafe makes it emit JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasAcceptedCookies")
    booleanAdapter.toJson(writer, value_.hasAcceptedCookies)
    writer.endObject()
  }
}
