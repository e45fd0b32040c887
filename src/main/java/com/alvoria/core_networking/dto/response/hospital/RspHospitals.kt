/*
 * Wraps the hospital list payload under a required top-level "data" key.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspHospitals(
    @Json(name = "data")
    val data: RspHospitalsData
)
