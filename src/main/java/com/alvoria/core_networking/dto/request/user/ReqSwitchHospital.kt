/*
 * Request body that pairs a user id under "id" with a nested object under "user"; the secondary
 * constructor builds that nested object, so ReqSwitchHospital(5, 9) serializes as
 * {"id":5,"user":{"hospital_id":9}}.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSwitchHospital(
    @Json(name = "id") val userId: Long,
    @Json(name = "user") val hospital: ReqSwitchHospitalHospital,
) {
    constructor(userId: Long, hospitalId: Long) : this(
        userId = userId,
        hospital = ReqSwitchHospitalHospital(hospitalId = hospitalId)
    )
}
