/*
 * Request body for user registration whose JSON holds a nested user object plus distinct_id and
 * in_app_confirmation keys.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqRegisterUser(
    @Json(name = "user") val user: ReqRegisterUserData,
    @Json(name = "distinct_id") val mixpanelId: String,
    @Json(name = "in_app_confirmation") val inAppConfirmation: Boolean,
)
