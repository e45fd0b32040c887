/*
 * Holds one email record parsed from a JSON response; every field is nullable, so a missing or
 * null key leaves that field null rather than failing.
 */
package com.alvoria.core_networking.dto.response.email

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspEmail(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "value")
    val value: String?,
    @Json(name = "validated")
    val validated: Boolean?,
    @Json(name = "creator_id")
    val creatorId: Long?,
    @Json(name = "editor_id")
    val editorId: Long?,
    @Json(name = "created_at")
    val createdAt: Date?,
    @Json(name = "updated_at")
    val updatedAt: Date?,
    @Json(name = "hospital_id")
    val hospitalId: Long?
)
