/*
 * Models one conversation item: an Int type code, an id, its text and its creator. Every property
 * is nullable.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspGpConversationItem(
    @Json(name = "type")
    val type: Int?,

    @Json(name = "id")
    val id: String?,

    @Json(name = "text")
    val text: String?,

    @Json(name = "createdBy")
    val createdBy: RspGpConversationItemCreator?
)
