/*
 * Moshi response model of a user group: its id, name and numeric type, each null when the key is
 * missing or null.
 */
package com.alvoria.core_networking.dto.response.alvoria.conversation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspUserGroup(
    @Json(name = "userGroupId") val userGroupId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "userGroupType") val userGroupType: Int?,
)
