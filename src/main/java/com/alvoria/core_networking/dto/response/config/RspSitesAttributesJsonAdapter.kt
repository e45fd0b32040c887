/*
 * Converts RspSitesAttributes to and from JSON with Moshi by matching each JSON key to a
 * constructor property. The constructor builds one delegate adapter per value type from the given
 * Moshi instance, and fromJson and toJson send each field through its matching delegate. fromJson
 * gathers values into locals while scanning the object, then builds the data class once at the
 * end. toJson writes the fourteen keys in a fixed order. The key list in options and the index
 * branches in fromJson must stay in step, and both must match the @Json names on the data class.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [RspSitesAttributes].
 */
class RspSitesAttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RspSitesAttributes>() {
  /**
   * Order matters: selectName returns a key's position in this list, and the when branches in
   * fromJson switch on that index, so inserting a key here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "url",
      "auth-url",
      "country-code",
      "features",
      "merged_auth_expiry",
      "merged_auth_enforced",
      "merged_auth_hospital_ids",
      "unread_count_poll_rate",
      "unread_count_enabled",
      "inbox_hospital_ids",
      "inbox_enforced",
      "deep_links",
      "uhl_sso_enabled")

  /**
   * Shared by the four String properties: name, url, authUrl and countryCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "features")

  /**
   * javaObjectType requests the boxed java.lang.Long, so the adapter's type can carry null, while
   * Long::class.java would be the primitive long; the Int and Boolean adapters below do the same.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "switchAuthExpiryTimestamp")

  /**
   * Reused for all four Boolean properties.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "mergedAuthEnforcedForAllHospitals")

  /**
   * Reused for both hospital id lists.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "mergedAuthHospitalIds")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "unreadCountPollRateInSeconds")

  /**
   * Nested deep_links parsing goes to whatever adapter the Moshi instance supplies for
   * RspSupportedDeepLinks.
   */
  private val nullableRspSupportedDeepLinksAdapter: JsonAdapter<RspSupportedDeepLinks?> =
      moshi.adapter(RspSupportedDeepLinks::class.java, emptySet(), "supportedDeepLinks")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RspSitesAttributes").append(')')
  }

  /**
   * A key absent from the input leaves its local null. A key repeated in the object is assigned
   * again, so its last value wins: for example, name "A" followed by name "B" yields name = "B".
   */
  override fun fromJson(reader: JsonReader): RspSitesAttributes {
    var name: String? = null
    var url: String? = null
    var authUrl: String? = null
    var countryCode: String? = null
    var features: List<String>? = null
    var switchAuthExpiryTimestamp: Long? = null
    var mergedAuthEnforcedForAllHospitals: Boolean? = null
    var mergedAuthHospitalIds: List<Long>? = null
    var unreadCountPollRateInSeconds: Int? = null
    var unreadCountEnabled: Boolean? = null
    var inboxEnabledHospitalIds: List<Long>? = null
    var inboxEnabledForAllHospitals: Boolean? = null
    var supportedDeepLinks: RspSupportedDeepLinks? = null
    var uhlSsoEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name only when it matches. On -1 the name is still pending, which
      // is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> authUrl = nullableStringAdapter.fromJson(reader)
        3 -> countryCode = nullableStringAdapter.fromJson(reader)
        4 -> features = nullableListOfStringAdapter.fromJson(reader)
        5 -> switchAuthExpiryTimestamp = nullableLongAdapter.fromJson(reader)
        6 -> mergedAuthEnforcedForAllHospitals = nullableBooleanAdapter.fromJson(reader)
        7 -> mergedAuthHospitalIds = nullableListOfLongAdapter.fromJson(reader)
        8 -> unreadCountPollRateInSeconds = nullableIntAdapter.fromJson(reader)
        9 -> unreadCountEnabled = nullableBooleanAdapter.fromJson(reader)
        10 -> inboxEnabledHospitalIds = nullableListOfLongAdapter.fromJson(reader)
        11 -> inboxEnabledForAllHospitals = nullableBooleanAdapter.fromJson(reader)
        12 -> supportedDeepLinks = nullableRspSupportedDeepLinksAdapter.fromJson(reader)
        13 -> uhlSsoEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, nested objects and arrays included, leaves the reader
          // positioned at the next name.
          reader.skipValue()
        }
      }
    }
    // Called after the loop so that this object is fully consumed before the reader returns to
    // whatever encloses it.
    reader.endObject()
    return RspSitesAttributes(
      name = name,
      url = url,
      authUrl = authUrl,
      countryCode = countryCode,
      features = features,
      switchAuthExpiryTimestamp = switchAuthExpiryTimestamp,
      mergedAuthEnforcedForAllHospitals = mergedAuthEnforcedForAllHospitals,
      mergedAuthHospitalIds = mergedAuthHospitalIds,
      unreadCountPollRateInSeconds = unreadCountPollRateInSeconds,
      unreadCountEnabled = unreadCountEnabled,
      inboxEnabledHospitalIds = inboxEnabledHospitalIds,
      inboxEnabledForAllHospitals = inboxEnabledForAllHospitals,
      supportedDeepLinks = supportedDeepLinks,
      uhlSsoEnabled = uhlSsoEnabled
    )
  }

  /**
   * Every property is written under its key, null or not; whether a null then appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RspSitesAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order here follows the data class. fromJson does not rely on it, since it accepts
    // keys in any order.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("auth-url")
    nullableStringAdapter.toJson(writer, value_.authUrl)
    writer.name("country-code")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("features")
    nullableListOfStringAdapter.toJson(writer, value_.features)
    writer.name("merged_auth_expiry")
    nullableLongAdapter.toJson(writer, value_.switchAuthExpiryTimestamp)
    writer.name("merged_auth_enforced")
    nullableBooleanAdapter.toJson(writer, value_.mergedAuthEnforcedForAllHospitals)
    writer.name("merged_auth_hospital_ids")
    nullableListOfLongAdapter.toJson(writer, value_.mergedAuthHospitalIds)
    writer.name("unread_count_poll_rate")
    nullableIntAdapter.toJson(writer, value_.unreadCountPollRateInSeconds)
    writer.name("unread_count_enabled")
    nullableBooleanAdapter.toJson(writer, value_.unreadCountEnabled)
    writer.name("inbox_hospital_ids")
    nullableListOfLongAdapter.toJson(writer, value_.inboxEnabledHospitalIds)
    writer.name("inbox_enforced")
    nullableBooleanAdapter.toJson(writer, value_.inboxEnabledForAllHospitals)
    writer.name("deep_links")
    nullableRspSupportedDeepLinksAdapter.toJson(writer, value_.supportedDeepLinks)
    writer.name("uhl_sso_enabled")
    nullableBooleanAdapter.toJson(writer, value_.uhlSsoEnabled)
    // Pairs with the beginObject call above.
    writer.endObject()
  }
}
