/*
 * Wraps one ReqSupportData under the single JSON key support_ticket.
 */
package com.alvoria.core_networking.dto.request.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSupportTicket(
    @Json(name = "support_ticket")
    val supportTicket: ReqSupportData,
)
