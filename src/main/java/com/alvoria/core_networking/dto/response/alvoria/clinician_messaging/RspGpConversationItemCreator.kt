/*
 * Describes who created a conversation item, and every property is nullable. The Kotlin property
 * email is filled from the JSON key "emailAddress", so renaming the property must keep that @Json
 * name unchanged.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspGpConversationItemCreator(
    @Json(name = "type")
    val type: Int?,

    @Json(name = "userId")
    val userId: String?,

    @Json(name = "workspaceId")
    val workspaceId: String?,

    @Json(name = "contactId")
    val contactId: String?,

    @Json(name = "emailAddress")
    val email: String?,

    @Json(name = "displayName")
    val displayName: String?
)
