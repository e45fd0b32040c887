/*
 * Wraps one user's last-online timestamp, which is null when the response leaves it out.
 */
package com.alvoria.core_networking.dto.response.alvoria.practice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspGpPracticeUserOnlineStatus(
    @Json(name = "lastOnlineAt") val lastOnlineAt: Date?
)
