/*
 * Request body that wraps the credentials under a single non-null "auth" JSON key.
 */
package com.alvoria.core_networking.dto.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqAuth(@Json(name = "auth") val auth: ReqAuthTokens) {}
