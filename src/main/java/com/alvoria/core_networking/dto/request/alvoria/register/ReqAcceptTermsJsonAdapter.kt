/*
 * Reads and writes ReqAcceptTerms as a JSON object with a single key. fromJson keeps the value of
 * hasAcceptedTermsService, skips every other key, and throws if that key is absent or null. toJson
 * always writes exactly that one key.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqAcceptTermsJsonAdapter(moshi: Moshi) : JsonAdapter<ReqAcceptTerms>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasAcceptedTermsService")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasAcceptedTermsService")

  /**
   * The capacity of 36 is 21 prefix characters, plus 14 for the class name, plus 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReqAcceptTerms").append(')') }

  public override fun fromJson(reader: JsonReader): ReqAcceptTerms {
    var hasAcceptedTermsService: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key appears twice, the later value replaces the earlier one, and a null at
          // either position throws.
          hasAcceptedTermsService = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAcceptedTermsService",
              "hasAcceptedTermsService", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches here with the local still null, so missingProperty throws instead
    // of assuming false.
    return ReqAcceptTerms(
        hasAcceptedTermsService = hasAcceptedTermsService ?: throw Util.missingProperty("hasAcceptedTermsService",
            "hasAcceptedTermsService", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReqAcceptTerms?) {
    // Null input is refused; wrapping the adapter with nullSafe makes it write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasAcceptedTermsService")
    booleanAdapter.toJson(writer, value_.hasAcceptedTermsService)
    writer.endObject()
  }
}
