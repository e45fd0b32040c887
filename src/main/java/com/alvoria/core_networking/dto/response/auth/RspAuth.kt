/*
 * Holds the token and refresh strings; either is null when its key is missing.
 */
package com.alvoria.core_networking.dto.response.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RspAuth(
  @Json(name = "token") val token: String?,
  @Json(name = "refresh") val refresh: String?,
)
