/*
 * Wraps a ReqChangeAccepted under track_number; the secondary constructor builds that nesting from
 * a plain boolean.
 */
package com.alvoria.core_networking.dto.request.modified_number

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqReviewModifiedNUmber(
    @Json(name = "track_number") val trackNumber: ReqChangeAccepted
) {
    constructor(accepted: Boolean) : this(ReqChangeAccepted(accepted))
}
