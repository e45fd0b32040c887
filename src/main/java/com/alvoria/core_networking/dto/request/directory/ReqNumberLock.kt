/*
 * Request payload carrying one required boolean under the JSON key "locked".
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqNumberLock(
    @Json(name = "locked") val locked: Boolean
)
