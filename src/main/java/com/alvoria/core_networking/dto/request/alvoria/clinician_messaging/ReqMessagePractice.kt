/*
 * Declares six required fields, none nullable; message and attachmentIds are renamed to
 * messageBody and externalEmailAttachmentIds in JSON, and Moshi resolves
 * ReqMessagePracticeJsonAdapter for this class because of generateAdapter.
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqMessagePractice(
    @Json(name = "patientToken") val patientToken: String,
    @Json(name = "nhsNumber") val nhsNumber: String,
    @Json(name = "practiceCode") val practiceCode: String,
    @Json(name = "messageBody") val message: String,
    @Json(name = "organisationId") val organisationId: Long,
    @Json(name = "externalEmailAttachmentIds") val attachmentIds: List<String>
)
