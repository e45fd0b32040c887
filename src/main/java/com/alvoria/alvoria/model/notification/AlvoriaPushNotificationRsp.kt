/*
 * Moshi model of the raw push payload. Every field is nullable so that missing keys still parse,
 * and the JSON key body maps to message.
 */
package com.alvoria.alvoria.model.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlvoriaPushNotificationRsp(
    @Json(name = "feature")
    val feature: String?,
    @Json(name = "body")
    val message: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "deepLink")
    val deepLink: String?,
    @Json(name = "notificationId")
    val notificationId: String?,
    @Json(name = "notificationType")
    val notificationType: String?,
)
