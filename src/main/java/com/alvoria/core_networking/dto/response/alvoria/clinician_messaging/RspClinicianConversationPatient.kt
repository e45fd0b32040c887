package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The patient of a conversation; keys are PascalCase like the conversation's own.
 */
@JsonClass(generateAdapter = true)
data class RspClinicianConversationPatient(
    @Json(name = "Id") val id: String?,
    @Json(name = "NhsNumber") val nhsNumber: String?,
    @Json(name = "FirstName") val firstName: String?,
    @Json(name = "LastName") val lastName: String?,
    @Json(name = "DateOfBirth") val dateOfBirth: Date?,
    @Json(name = "Gender") val gender: String?,
)
