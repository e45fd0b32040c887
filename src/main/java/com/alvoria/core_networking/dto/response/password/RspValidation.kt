/*
 * Holds one password validation entry with an optional message and an optional validity flag.
 */
package com.alvoria.core_networking.dto.response.password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RspValidation(
    @Json(name = "message")
    val message: String?,
    @Json(name = "valid")
    val valid: Boolean?
)
