/*
 * Wraps a string-to-string map sent as the single user_features key of a JSON object.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqUserFeatures(
    @field:Json(name = "user_features")
    val features: Map<String, String>
)
