/*
 * Holds string lists under the hyphenated keys confirm-email, clinical-conversation and inbox; any
 * absent or null key becomes null.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspSupportedDeepLinks(
    @Json(name = "confirm-email")
    val confirmEmail: List<String>?,
    @Json(name = "clinical-conversation")
    val clinicalConversation: List<String>?,
    @Json(name = "inbox")
    val inbox: List<String>?
)
