/*
 * Describes one named feature and its enabled flag; either value may be null.
 */
package com.alvoria.core_networking.dto.response.alvoria.patient

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspFeatures(
    @Json(name = "name") val name: String?,
    @Json(name = "isEnabled") val enabled: Boolean?
)
