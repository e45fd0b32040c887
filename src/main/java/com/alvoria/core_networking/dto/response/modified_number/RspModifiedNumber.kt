/*
 * Holds one recorded change to a directory number as the server returns it: which number and
 * hospital it concerns, who made the change and when, and the review and acceptance flags. Every
 * property is nullable, so a response missing any key still builds. RspModifiedNumberJsonAdapter
 * maps the snake_case keys onto these properties.
 */
package com.alvoria.core_networking.dto.response.modified_number

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspModifiedNumber(
    @field:Json(name = "id")
    val id: Long?,
    @field:Json(name = "name")
    val name: String?,
    @field:Json(name = "number_type")
    val numberType: String?,
    @field:Json(name = "extension")
    val extension: String?,
    @field:Json(name = "number_id")
    val numberId: Long?,
    @field:Json(name = "hospital_id")
    val hospitalId: Long?,
    @field:Json(name = "changed_by")
    val changedBy: Long?,
    @field:Json(name = "change_accepted")
    val changeAccepted: Boolean?,
    @field:Json(name = "reviewed")
    val reviewed: Boolean?,
    @field:Json(name = "reviewed_by")
    val reviewedBy: String?,
    @field:Json(name = "action_performed")
    val actionPerformed: String?,
    @field:Json(name = "created_at")
    val createdAt: Date?,
    @field:Json(name = "updated_at")
    val updatedAt: Date?,
    @field:Json(name = "modifier_email")
    val modifierEmail: String?,
    @field:Json(name = "modifier_first_name")
    val modifierFirstName: String?,
    @field:Json(name = "modifier_last_name")
    val modifierLastName: String?,
    @field:Json(name = "number_created_at")
    val numberCreatedAt: Date?,
    @field:Json(name = "number_updated_at")
    val numberUpdatedAt: Date?,
)
