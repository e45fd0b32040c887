/*
 * Holds the non-null hospital list read from the "hospitals" JSON key.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspHospitalsData(
    @Json(name = "hospitals")
    val hospitals: List<RspHospital>,
)
