/*
 * Request body holding one required nested number object under "number".
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqNumber(
    @Json(name = "number") val number: ReqNumberNumber
)
