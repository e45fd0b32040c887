/*
 * Holds a single attachment id, read from the JSON key externalEmailAttachmentId.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspAttachment(
    @Json(name = "externalEmailAttachmentId")
    val id: String?,
)
