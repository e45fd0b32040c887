/*
 * Holds the password validation response as a nullable list of maps from String keys to
 * RspValidation.
 */
package com.alvoria.core_networking.dto.response.password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RspPasswordValidation(
    @Json(name = "validations")
    val validations: List<Map<String, RspValidation>>?
)
