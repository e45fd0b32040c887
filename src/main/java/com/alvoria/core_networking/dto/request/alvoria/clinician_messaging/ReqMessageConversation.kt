/*
 * Request body for sending a message into a conversation; the message property is serialised under
 * the JSON key "textContent", the others under their own names.
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqMessageConversation(
    @Json(name = "conversationId")
    val conversationId: Long,
    @Json(name = "textContent")
    val message: String,
    @Json(name = "organisationId")
    val organisationId: Long,
    @Json(name = "externalEmailAttachmentIds")
    val externalEmailAttachmentIds: List<String>
)
