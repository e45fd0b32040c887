/*
 * Moshi request body holding a single email address, written under the JSON key "email".
 */
package com.alvoria.core_networking.dto.request.email

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqPasswordReset(
    @Json(name = "email")
    val email: String,
)
