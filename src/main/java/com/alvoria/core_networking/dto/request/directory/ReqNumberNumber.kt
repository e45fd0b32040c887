/*
 * Three optional string fields of a number object; numberType is read from and written to the JSON
 * key "number_type".
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqNumberNumber(
    @Json(name = "extension") val extension: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "number_type") val numberType: String?
)
