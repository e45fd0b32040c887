/*
 * Holds one user group entry from a response. Every field is nullable, so a key missing from the
 * JSON leaves its property null instead of failing.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspGpUserGroup(
    @Json(name = "userGroupId") val userGroupId: String?,
    @Json(name = "currentUserIsInUserGroup") val currentUserIsInUserGroup: Boolean?,
    @Json(name = "userGroupType") val userGroupType: Int?
)
