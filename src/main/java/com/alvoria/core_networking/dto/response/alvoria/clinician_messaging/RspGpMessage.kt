/*
 * Holds one message from the API with its sender, body, prior message text, sent and read times
 * and attachment list, all nullable; the JSON key body maps to the property message.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspGpMessage(
    @Json(name = "messageId")
    val id: String?,
    @Json(name = "senderDisplayName")
    val senderDisplayName: String?,
    @Json(name = "senderEmailAddress")
    val senderEmailAddress: String?,
    @Json(name = "body")
    val message: String?,
    @Json(name = "previousMessages")
    val previousMessages: String?,
    @Json(name = "dateSent")
    val dateSent: Date?,
    @Json(name = "dateRead")
    val dateRead: Date?,
    @Json(name = "attachments")
    val attachments: List<RspMessageAttachment>?,
)
