/*
 * Exclusion-list entry that pairs a non-null number string with an optional name.
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqExcludedNumber(
    @Json(name = "number") val number: String,
    @Json(name = "name") val name: String?
)
