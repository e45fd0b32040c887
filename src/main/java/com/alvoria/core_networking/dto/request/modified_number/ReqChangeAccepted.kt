/*
 * Request body holding a single boolean, sent under the JSON key change_accepted.
 */
package com.alvoria.core_networking.dto.request.modified_number

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqChangeAccepted(
    @Json(name = "change_accepted") val changeAccepted: Boolean
)
