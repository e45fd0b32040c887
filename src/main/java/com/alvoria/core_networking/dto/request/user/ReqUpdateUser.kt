/*
 * Request body wrapping a ReqUser; in_app_confirmation may be left out, and it then defaults to
 * null.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqUpdateUser(
    @Json(name = "user") val user: ReqUser,
    @Json(name = "in_app_confirmation") val inAppConfirmation: Boolean? = null,
)
