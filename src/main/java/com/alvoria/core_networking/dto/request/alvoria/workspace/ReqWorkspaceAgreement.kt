/*
 * Request body carrying only the id of an agreement, sent as agreementId.
 */
package com.alvoria.core_networking.dto.request.alvoria.workspace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqWorkspaceAgreement(
    @Json(name = "agreementId")
    val agreementId: String
)
