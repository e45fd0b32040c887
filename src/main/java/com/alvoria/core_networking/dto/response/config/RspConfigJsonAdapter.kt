/*
 * Maps RspConfig to and from a JSON object with six keys, translating snake_case names such as
 * country_id and terms_url to the class's properties. Four typed adapters are fetched from Moshi
 * at construction, and the string map adapter serves roles, apis and grades alike. fromJson leaves
 * each property null until its key is read, then passes all six to the constructor. toJson writes
 * the keys in the same order as options.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RspConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RspConfig>() {
  /**
   * This order fixes the indexes in fromJson's when branches: roles is 0 and
   * accredited_user_account_domains is 5. Inserting a key here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roles", "apis", "country_id",
      "grades", "terms_url", "accredited_user_account_domains")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "roles")

  /**
   * javaObjectType asks for the boxed Long adapter, so a JSON null yields null instead of failing
   * as the primitive long adapter would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "countryId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "termsUrl")

  private val nullableListOfRspConfigWhitelistedDomainAdapter:
      JsonAdapter<List<RspConfigWhitelistedDomain>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RspConfigWhitelistedDomain::class.java), emptySet(), "whitelistedDomains")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RspConfig").append(')') }

  public override fun fromJson(reader: JsonReader): RspConfig {
    var roles: Map<String, String>? = null
    var apis: Map<String, String>? = null
    var countryId: Long? = null
    var grades: Map<String, String>? = null
    var termsUrl: String? = null
    var whitelistedDomains: List<RspConfigWhitelistedDomain>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key such as region makes selectName return -1. skipName and skipValue then
      // discard the name and its whole value, nested objects included, so the loop stays on the
      // next name.
      when (reader.selectName(options)) {
        0 -> roles = nullableMapOfStringStringAdapter.fromJson(reader)
        1 -> apis = nullableMapOfStringStringAdapter.fromJson(reader)
        2 -> countryId = nullableLongAdapter.fromJson(reader)
        3 -> grades = nullableMapOfStringStringAdapter.fromJson(reader)
        4 -> termsUrl = nullableStringAdapter.fromJson(reader)
        5 -> whitelistedDomains = nullableListOfRspConfigWhitelistedDomainAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspConfig(
        roles = roles,
        apis = apis,
        countryId = countryId,
        grades = grades,
        termsUrl = termsUrl,
        whitelistedDomains = whitelistedDomains
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RspConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roles")
    nullableMapOfStringStringAdapter.toJson(writer, value_.roles)
    writer.name("apis")
    nullableMapOfStringStringAdapter.toJson(writer, value_.apis)
    writer.name("country_id")
    nullableLongAdapter.toJson(writer, value_.countryId)
    writer.name("grades")
    nullableMapOfStringStringAdapter.toJson(writer, value_.grades)
    writer.name("terms_url")
    nullableStringAdapter.toJson(writer, value_.termsUrl)
    writer.name("accredited_user_account_domains")
    nullableListOfRspConfigWhitelistedDomainAdapter.toJson(writer, value_.whitelistedDomains)
    writer.endObject()
  }
}
