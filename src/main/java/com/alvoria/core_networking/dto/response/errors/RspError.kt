/*
 * Moshi model for an error response body with a required list under "errors".
 */
package com.alvoria.core_networking.dto.response.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspError(
    @Json(name = "errors")
    val errors: List<APIResponseError>
)
