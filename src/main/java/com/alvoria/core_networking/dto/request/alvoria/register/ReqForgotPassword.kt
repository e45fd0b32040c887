/*
 * Forgot-password request body pairing a required email string with a required integer product.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqForgotPassword(
    @Json(name = "email")
    val email: String,

    @Json(name = "product")
    val product: Int
)
