/*
 * Holds three required access flags for a hospital, each mapped to a JSON key of the same name.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspHospitalPermission(
    @Json(name = "readable")
    val readable: Boolean,
    @Json(name = "editable")
    val editable: Boolean,
    @Json(name = "adminable")
    val adminable: Boolean
)
