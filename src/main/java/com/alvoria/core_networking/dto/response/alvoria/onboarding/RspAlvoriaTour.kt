/*
 * Holds one tour's name and completion flag from a response; either may be null.
 */
package com.alvoria.core_networking.dto.response.alvoria.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspAlvoriaTour(
    @Json(name = "name")
    val name: String?,
    @Json(name = "isComplete")
    val isComplete: Boolean?,
)
