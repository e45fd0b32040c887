/*
 * Converts RspApiVersionsDeprecated to and from a JSON object with android, ios and switch keys.
 * Both string arrays share one array-of-strings adapter, and the switch object goes through the
 * adapter Moshi resolves for its type. All three fields are required: a JSON null fails while its
 * key is being read, and an absent key fails once the object ends.
 */
package com.alvoria.core_networking.dto.response.version

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RspApiVersionsDeprecatedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RspApiVersionsDeprecated>() {
  /**
   * The indexes 0, 1 and 2 returned by selectName refer to this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("android", "ios", "switch")

  /**
   * The same instance also handles the ios key, though it is looked up under the android field
   * name.
   */
  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "android")

  private val rspApiSwitchVersionDeprecatedAdapter: JsonAdapter<RspApiSwitchVersionDeprecated> =
      moshi.adapter(RspApiSwitchVersionDeprecated::class.java, emptySet(), "switch")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RspApiVersionsDeprecated").append(')') }

  override fun fromJson(reader: JsonReader): RspApiVersionsDeprecated {
      var _reader = reader
      var android: Array<String>? = null
      var ios: Array<String>? = null
      var switch: RspApiSwitchVersionDeprecated? = null
      reader.beginObject()
      while (_reader.hasNext()) {
          when (_reader.selectName(options)) {
              0 -> android = arrayOfStringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("android",
                  "android", _reader)
              1 -> ios = arrayOfStringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("ios",
                  "ios", _reader)
              // The nested switch object is parsed by its own adapter before the loop moves on to
              // the next key.
              2 -> switch = rspApiSwitchVersionDeprecatedAdapter.fromJson(_reader) ?:
                  throw Util.unexpectedNull("switch", "switch", _reader)
              -1 -> {
                  // Unknown name, skip it.
                  _reader.skipName()
                  _reader.skipValue()
              }
          }
      }
      _reader.endObject()
      return RspApiVersionsDeprecated(
          android = android ?: throw Util.missingProperty("android", "android", _reader),
          ios = ios ?: throw Util.missingProperty("ios", "ios", _reader),
          switch = switch ?: throw Util.missingProperty("switch", "switch", _reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: RspApiVersionsDeprecated?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("android")
      arrayOfStringAdapter.toJson(writer, value.android)
      writer.name("ios")
      arrayOfStringAdapter.toJson(writer, value.ios)
      // Keys are always written in the order android, ios, switch, whatever order they were read
      // in.
      writer.name("switch")
      rspApiSwitchVersionDeprecatedAdapter.toJson(writer, value.switch)
      writer.endObject()
  }
}
