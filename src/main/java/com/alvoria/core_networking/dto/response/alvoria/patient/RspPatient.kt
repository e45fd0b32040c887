/*
 * Holds one patient record as read from JSON, with every property nullable so that an absent key
 * leaves its property null.
 */
package com.alvoria.core_networking.dto.response.alvoria.patient

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "featuresAvailable" fills features, a list of RspFeatures, and every other key
 * matches its property name; dateOfBirth stays a raw string.
 */
@JsonClass(generateAdapter = true)
data class RspPatient(
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "familyName") val familyName: String?,
    @Json(name = "prefixName") val prefixName: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "nhsNumber") val nhsNumber: String?,
    @Json(name = "dateOfBirth") val dateOfBirth: String?,
    @Json(name = "ageDisplay") val ageDisplay: String?,
    @Json(name = "deceased") val deceased: Boolean?,
    @Json(name = "ageYear") val ageYear: Int?,
    @Json(name = "mobileNumber") val mobileNumber: String?,
    @Json(name = "practiceCode") val practiceCode: String?,
    @Json(name = "practiceName") val practiceName: String?,
    @Json(name = "practicePhoneNumber") val practicePhoneNumber: String?,
    @Json(name = "practiceAddress") val practiceAddress: String?,
    @Json(name = "featuresAvailable") val features: List<RspFeatures>?
)
