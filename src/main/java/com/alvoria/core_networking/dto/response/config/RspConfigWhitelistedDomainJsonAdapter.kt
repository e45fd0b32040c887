/*
 * Converts RspConfigWhitelistedDomain to and from a JSON object with the keys domain and
 * allow_subdomain, mapping the latter to allowSubDomains. fromJson starts both values at null,
 * assigns each key it recognizes and skips the rest. toJson writes both keys in a fixed order. The
 * string and boolean adapters come from the Moshi instance passed to the constructor.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RspConfigWhitelistedDomainJsonAdapter(moshi: Moshi) :
    JsonAdapter<RspConfigWhitelistedDomain>() {
  private val options: JsonReader.Options = JsonReader.Options.of("domain", "allow_subdomain")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "domain")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowSubDomains")

  /**
   * The capacity 48 is the exact length of the result: 21 characters for the prefix, 26 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RspConfigWhitelistedDomain").append(')') }

  public override fun fromJson(reader: JsonReader): RspConfigWhitelistedDomain {
    var domain: String? = null
    var allowSubDomains: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> domain = nullableStringAdapter.fromJson(reader)
        1 -> allowSubDomains = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspConfigWhitelistedDomain(
        domain = domain,
        allowSubDomains = allowSubDomains
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspConfigWhitelistedDomain?) {
    // Passing null throws, so code that writes a value which may be null must go through the
    // nullSafe wrapper instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("domain")
    nullableStringAdapter.toJson(writer, value_.domain)
    writer.name("allow_subdomain")
    nullableBooleanAdapter.toJson(writer, value_.allowSubDomains)
    writer.endObject()
  }
}
