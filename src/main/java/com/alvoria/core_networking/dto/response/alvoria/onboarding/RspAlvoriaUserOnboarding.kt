/*
 * Holds a user's onboarding state from a response: a list of tours plus first-time,
 * terms-of-service and cookie acceptance flags, each nullable.
 */
package com.alvoria.core_networking.dto.response.alvoria.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspAlvoriaUserOnboarding(
    @Json(name = "tours")
    val tours: List<RspAlvoriaTour>?,
    @Json(name = "isFirstTimeUser")
    val isFirstTimeUser: Boolean?,
    @Json(name = "hasAcceptedTermsService")
    val hasAcceptedTermsService: Boolean?,
    @Json(name = "hasAcceptedCookies")
    val hasAcceptedCookies: Boolean?
)
