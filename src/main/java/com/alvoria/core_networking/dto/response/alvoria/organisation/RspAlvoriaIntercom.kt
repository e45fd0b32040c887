/*
 * Holds two strings and a Double from a JSON object, each null when its key is missing or null.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspAlvoriaIntercom(
    @Json(name = "userHash")
    val userHash: String?,

    @Json(name = "userIdHash")
    val userIdHash: String?,

    @Json(name = "createdAtUnixTimeSeconds")
    val createdAtUnixTimeSeconds: Double?
)
