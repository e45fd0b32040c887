/*
 * Moshi model of a workspace agreement: an id, a minimum required role as an integer and an
 * acceptance Date, each nullable.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspWorkspaceAgreement(
    @field:Json(name = "agreementId") val agreementId: String?,
    @field:Json(name = "minRequiredRole") val minRequiredRole: Int?,
    @field:Json(name = "dateOfAcceptance") val dateOfAcceptance: Date?,
)
