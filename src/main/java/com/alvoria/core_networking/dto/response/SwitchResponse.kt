/*
 * Response envelope pairing a typed data payload with an untyped meta value.
 */
package com.alvoria.core_networking.dto.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchResponse<T>(
    @Json(name = "data")
    val data: T,
    @Json(name = "meta")
    val meta: Any?,
)
