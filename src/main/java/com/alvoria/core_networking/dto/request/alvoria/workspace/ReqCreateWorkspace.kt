/*
 * Request body for creating a workspace: seven required fields, each sent under the JSON key named
 * in its Json annotation.
 */
package com.alvoria.core_networking.dto.request.alvoria.workspace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ReqCreateWorkspaceJsonAdapter converts this class. The property specialties travels under the
 * key specialities, so renaming the property leaves the wire key unchanged.
 */
@JsonClass(generateAdapter = true)
data class ReqCreateWorkspace (
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "isExample")
    val isExample: Boolean,
    @Json(name = "isRecommended")
    val isRecommended: Boolean,
    @Json(name = "nationalCode")
    val nationalCode: String,
    @Json(name = "specialities")
    val specialties: List<Long>,
    @Json(name = "alvoriaUserEmailAddress")
    val userEmailAddress: String
)
