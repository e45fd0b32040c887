/*
 * Maps the message key of a JSON error body; a missing or null key leaves message null.
 */
package com.alvoria.core_networking.dto.response.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspAlvoriaError(
    @Json(name = "message")
    val message: String?
)
