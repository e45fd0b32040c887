/*
 * Holds an integer product and a String userId, serialized under the keys "product" and "userId".
 */
package com.alvoria.core_networking.dto.request.alvoria.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqResendConfirmationEmail(
    @Json(name = "product") val product: Int,
    @Json(name = "userId") val userId: String
)
