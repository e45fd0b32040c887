/*
 * Pairs a domain string with the allow_subdomain flag; both stay null when their keys are missing.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RspConfigWhitelistedDomain(
  @Json(name = "domain") val domain: String?,
  @Json(name = "allow_subdomain") val allowSubDomains: Boolean?,
)
