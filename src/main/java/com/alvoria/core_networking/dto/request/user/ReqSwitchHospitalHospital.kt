/*
 * Nested object holding only a hospital id, written under the key "hospital_id".
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSwitchHospitalHospital(
    @Json(name = "hospital_id") val hospitalId: Long
)
