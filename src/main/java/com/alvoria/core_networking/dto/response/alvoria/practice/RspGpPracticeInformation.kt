/*
 * Holds a practice's reply availability and its users' online statuses; each is null when the
 * response omits it.
 */
package com.alvoria.core_networking.dto.response.alvoria.practice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspGpPracticeInformation(
    @Json(name = "isOpenToReplies") val isOpenToReplies: Boolean?,
    @Json(name = "practiceUserOnlineStatus") val onlineStatuses: List<RspGpPracticeUserOnlineStatus>?
)
