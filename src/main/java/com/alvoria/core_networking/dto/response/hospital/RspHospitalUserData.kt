/*
 * Holds five nullable lists of hospital ids, each mapped by @Json to a snake_case JSON key; a key
 * that is absent or null leaves its list null.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property order here matches the option indices 0 to 4 that the JSON adapter uses.
 */
@JsonClass(generateAdapter = true)
data class RspHospitalUserData(
    @Json(name = "readable_hospital_ids")
    val readableHospitalIds: List<Long>?,
    @Json(name = "editable_hospital_ids")
    val editableHospitalIds: List<Long>?,
    @Json(name = "adminable_hospital_ids")
    val adminableHospitalIds: List<Long>?,
    @Json(name = "favourited_hospital_ids")
    val favouriteHospitalIds: List<Long>?,
    @Json(name = "invite_requested_hospital_ids")
    val inviteRequestedHospitalIds: List<Long>?
)
