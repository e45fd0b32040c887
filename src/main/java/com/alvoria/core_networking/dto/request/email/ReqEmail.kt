/*
 * Request body that nests a title/value pair under the "email_address" key; the secondary
 * constructor builds that pair inline.
 */
package com.alvoria.core_networking.dto.request.email

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqEmail(
    @Json(name = "email_address") val emailAddress: ReqEmailEmail
) {
    constructor(title: String?, value: String?) : this(ReqEmailEmail(title, value))
}
