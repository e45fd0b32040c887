/*
 * Moshi request body that pairs an email with a password, sent under the keys "email" and
 * "password".
 */
package com.alvoria.core_networking.dto.request.alvoria.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqAlvoriaLogin(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
)
