/*
 * Request body wrapping the revoke details under a JSON "data" key.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqRevokeUser(
    @field:Json(name = "data")
    val data: ReqRevokeUserData,
)
