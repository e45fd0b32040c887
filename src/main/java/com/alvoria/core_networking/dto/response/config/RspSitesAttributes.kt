/*
 * Holds the site configuration attributes read from a JSON response, with one property per key
 * named by its @Json annotation. RspSitesAttributesJsonAdapter reads and writes this same shape.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and gets null when its key is missing, so callers must handle null
 * for each one.
 */
@JsonClass(generateAdapter = true)
data class RspSitesAttributes(
    @Json(name = "name") val name: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "auth-url") val authUrl: String?,
    @Json(name = "country-code") val countryCode: String?,
    @Json(name = "features") val features: List<String>?,
    @Json(name = "merged_auth_expiry") val switchAuthExpiryTimestamp: Long?,
    @Json(name = "merged_auth_enforced") val mergedAuthEnforcedForAllHospitals: Boolean?,
    @Json(name = "merged_auth_hospital_ids") val mergedAuthHospitalIds: List<Long>?,
    @Json(name = "unread_count_poll_rate") val unreadCountPollRateInSeconds: Int?,
    @Json(name = "unread_count_enabled") val unreadCountEnabled: Boolean?,
    @Json(name = "inbox_hospital_ids") val inboxEnabledHospitalIds: List<Long>?,
    @Json(name = "inbox_enforced") val inboxEnabledForAllHospitals: Boolean?,
    @Json(name = "deep_links") val supportedDeepLinks: RspSupportedDeepLinks?,
    @Json(name = "uhl_sso_enabled") val uhlSsoEnabled: Boolean?,
)
