/*
 * Request body of three required fields whose JSON keys equal the property names; product is sent
 * as an integer.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqAlvoriaConfirmEmail(
    @Json(name = "code")
    val code: String,
    @Json(name = "product")
    val product: Int,
    @Json(name = "userId")
    val userId: String
)
