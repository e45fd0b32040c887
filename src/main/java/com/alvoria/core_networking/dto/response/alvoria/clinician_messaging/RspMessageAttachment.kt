/*
 * Describes one message attachment by a numeric id and a display name, both nullable.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspMessageAttachment(
    @Json(name = "id") val id: Long?,
    @Json(name = "displayName") val displayName: String?
)
