/*
 * Holds the nullable url read from the JSON key url.
 */
package com.alvoria.core_networking.dto.response.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspUserTerms(
    @Json(name = "url") val url: String?
)
