/*
 * One entry of an unread summary's itemIds: a numeric type and an id, each nullable when absent.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspClinicianConversationUnreadSummaryItemIds(
    @Json(name = "type") val type: Int?,
    @Json(name = "id") val id: String?,
)
