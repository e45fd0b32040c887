/*
 * Converts RspApiVersionData to and from a JSON object, handing each nested object to the adapter
 * Moshi provides for its type. Reading loops over the keys, dispatches by each key's index in the
 * options table and skips unknown ones. The deprecated key must be present and non-null, while
 * supported may be absent or null.
 */
package com.alvoria.core_networking.dto.response.version

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RspApiVersionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RspApiVersionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deprecated", "supported")

  private val rspApiVersionsDeprecatedAdapter: JsonAdapter<RspApiVersionsDeprecated> =
      moshi.adapter(RspApiVersionsDeprecated::class.java, emptySet(), "deprecated")

  private val rspSupportedVersionsAdapter: JsonAdapter<RspSupportedVersions> =
      moshi.adapter(RspSupportedVersions::class.java, emptySet(), "supported")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RspApiVersionData").append(')') }

  override fun fromJson(reader: JsonReader): RspApiVersionData {
      var _reader = reader
      var deprecated: RspApiVersionsDeprecated? = null
      var supported: RspSupportedVersions? = null
      reader.beginObject()
      while (_reader.hasNext()) {
          when (_reader.selectName(options)) {
              0 -> deprecated = rspApiVersionsDeprecatedAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("deprecated",
                  "deprecated", _reader)
              // There is no null check here, so an explicit null and a missing supported key both
              // leave the value null, which the constructor accepts.
              1 -> supported = rspSupportedVersionsAdapter.fromJson(_reader)
              -1 -> {
                  // Unknown name, skip it.
                  _reader.skipName()
                  // Both the name and its value are skipped so the reader stays aligned on the
                  // next key.
                  _reader.skipValue()
              }
          }
      }
      _reader.endObject()
      return RspApiVersionData(
          deprecated = deprecated ?: throw Util.missingProperty("deprecated", "deprecated", _reader),
          supported = supported
      )
  }

  override fun toJson(writer: JsonWriter, value: RspApiVersionData?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("deprecated")
      rspApiVersionsDeprecatedAdapter.toJson(writer, value.deprecated)
      // The supported key is written even when the value is null, so handling that null falls to
      // the nested adapter.
      writer.name("supported")
      rspSupportedVersionsAdapter.toJson(writer, value.supported)
      writer.endObject()
  }
}
