/*
 * Converts RspApiSwitchVersionDeprecated to and from a JSON object with android and ios
 * string-array keys. One shared array-of-strings adapter serves both fields. Reading matches each
 * key by its position in the options table, and writing emits the two keys in a fixed order.
 */
package com.alvoria.core_networking.dto.response.version

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RspApiSwitchVersionDeprecatedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RspApiSwitchVersionDeprecated>() {
  /**
   * The selectName results 0 and 1 follow this order, so reordering the names here must be matched
   * in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("android", "ios")

  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "android")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RspApiSwitchVersionDeprecated").append(')') }

  override fun fromJson(reader: JsonReader): RspApiSwitchVersionDeprecated {
      var _reader = reader
      var android: Array<String>? = null
      var ios: Array<String>? = null
      reader.beginObject()
      while (_reader.hasNext()) {
          when (_reader.selectName(options)) {
              // An explicit JSON null for either key fails at once rather than leaving the field
              // unset.
              0 -> android = arrayOfStringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("android",
                  "android", _reader)
              1 -> ios = arrayOfStringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("ios",
                  "ios", _reader)
              -1 -> {
                  // Unknown name, skip it.
                  _reader.skipName()
                  _reader.skipValue()
              }
          }
      }
      _reader.endObject()
      // A key that never appeared fails here, after the object is closed; for example,
      // {"android":[]} with no ios throws for ios.
      return RspApiSwitchVersionDeprecated(
          android = android ?: throw Util.missingProperty("android", "android", _reader),
          ios = ios ?: throw Util.missingProperty("ios", "ios", _reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: RspApiSwitchVersionDeprecated?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("android")
      arrayOfStringAdapter.toJson(writer, value.android)
      writer.name("ios")
      arrayOfStringAdapter.toJson(writer, value.ios)
      writer.endObject()
  }
}
