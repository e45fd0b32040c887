/*
 * Title/value pair nested inside ReqEmail; both fields are optional strings.
 */
package com.alvoria.core_networking.dto.request.email

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqEmailEmail(
    @Json(name = "title") val title: String?,
    @Json(name = "value") val value: String?
)
