/*
 * Request body with an email string and an in_app_confirmation flag, both written as required keys
 * in its Moshi JSON form.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSendEmailConfirmation(
    @Json(name = "email") val email: String,
    @Json(name = "in_app_confirmation") val inAppConfirmation: Boolean,
)
