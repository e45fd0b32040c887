/*
 * Holds configuration read from JSON: three string-to-string maps, a country id, a terms URL and a
 * list of domain entries. Every field is null when its key is absent.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RspConfig(
  @Json(name = "roles") val roles: Map<String, String>?,
  @Json(name = "apis") val apis: Map<String, String>?,
  @Json(name = "country_id") val countryId: Long?,
  @Json(name = "grades") val grades: Map<String, String>?,
  @Json(name = "terms_url") val termsUrl: String?,
  @Json(name = "accredited_user_account_domains")
  val whitelistedDomains: List<RspConfigWhitelistedDomain>?,
)
