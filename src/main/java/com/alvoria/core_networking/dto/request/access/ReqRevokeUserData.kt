/*
 * Revoke details: hospitalId is sent as workspace_id and userId as induction_id.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqRevokeUserData(
    @field:Json(name = "workspace_id")
    val hospitalId: Long,
    @field:Json(name = "induction_id")
    val userId: Long,
)
