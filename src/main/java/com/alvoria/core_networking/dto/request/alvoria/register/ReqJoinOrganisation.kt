/*
 * Moshi request body naming an organisation to join; the odsCode property is serialized under the
 * JSON key nationalCode.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqJoinOrganisation(
    @Json(name = "nationalCode") val odsCode: String,
)
