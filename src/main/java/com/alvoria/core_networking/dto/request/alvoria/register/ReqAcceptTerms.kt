/*
 * Request body holding one required boolean, sent under the key hasAcceptedTermsService.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqAcceptTerms(
    @Json(name = "hasAcceptedTermsService")
    val hasAcceptedTermsService: Boolean
)
