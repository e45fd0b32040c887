/*
 * Holds one patient as the clinician messaging API returns it; every field is nullable, so a key
 * missing from the JSON becomes null rather than a parse failure.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspGpConversationPatient(
    @Json(name = "patientId")
    val id: String?,
    @Json(name = "nhsNumber")
    val nhsNumber: String?,
    @Json(name = "prefixName")
    val prefix: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "dateOfBirth")
    val dateOfBirth: Date?,
    @Json(name = "gender")
    val gender: String?,
)
