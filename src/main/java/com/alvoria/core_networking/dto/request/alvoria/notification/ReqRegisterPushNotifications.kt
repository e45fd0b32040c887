/*
 * Push-registration request with three required strings, which Moshi's generated adapter writes
 * under keys identical to their property names.
 */
package com.alvoria.core_networking.dto.request.alvoria.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqRegisterPushNotifications(
    @Json(name = "installationId")
    val installationId: String,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "pushChannel")
    val pushChannel: String,
)
