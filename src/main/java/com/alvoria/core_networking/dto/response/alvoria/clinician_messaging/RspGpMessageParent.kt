/*
 * Wraps one RspGpMessage under the JSON key message, which may be absent or null.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspGpMessageParent(
    @Json(name = "message")
    val message: RspGpMessage?,
)
