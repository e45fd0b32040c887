/*
 * Wraps the list of user groups. A missing or null list stays null rather than becoming empty.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspGpUserGroups(@Json(name = "userGroups") val userGroups: List<RspGpUserGroup>?)
