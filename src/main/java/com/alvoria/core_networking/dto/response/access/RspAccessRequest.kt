/*
 * Holds one hospital access request as received, with its ids, three timestamps and the requesting
 * user; every field is nullable, so absent keys decode to null.
 */
package com.alvoria.core_networking.dto.response.access

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspAccessRequest(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "user_id")
    val userId: Long?,
    @Json(name = "hospital_id")
    val hospitalId: Long?,
    @Json(name = "request_sent_at")
    val requestSentAt: Date?,
    @Json(name = "created_at")
    val createdAt: Date?,
    @Json(name = "updated_at")
    val updatedAt: Date?,
    @Json(name = "user")
    val user: RspHospitalUser?,
)
