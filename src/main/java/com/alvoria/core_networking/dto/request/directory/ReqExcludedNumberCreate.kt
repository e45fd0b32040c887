/*
 * Wraps one ReqExcludedNumber under the "exclusion_list" JSON key.
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqExcludedNumberCreate(@Json(name = "exclusion_list") val data: ReqExcludedNumber) {
    /**
     * This constructor takes name before number, which is the reverse of ReqExcludedNumber's own
     * parameter order.
     */
    constructor(name: String?, number: String) : this(ReqExcludedNumber(number, name))
}
