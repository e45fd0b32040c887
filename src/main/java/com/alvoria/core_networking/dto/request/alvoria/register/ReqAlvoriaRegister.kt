/*
 * Registration request body; email, password and username map to same-named JSON keys and none may
 * be null.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqAlvoriaRegister(
    @Json(name = "email")
    val email: String,

    @Json(name = "password")
    val password: String,

    @Json(name = "username")
    val username: String
)
