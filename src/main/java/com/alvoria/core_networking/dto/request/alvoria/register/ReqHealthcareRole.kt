package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Healthcare role request body whose Kotlin names differ from the JSON keys; role is required, and
 * otherDetails may be null.
 */
@JsonClass(generateAdapter = true)
data class ReqHealthcareRole(
    @Json(name = "userSelectedHealthcareRole")
    val role: String,
    @Json(name = "userSelectedHealthcareRoleOtherDetails")
    val otherDetails: String?
)
