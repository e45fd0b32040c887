/*
 * Holds one excluded-number record parsed from JSON by Moshi. Every property is nullable, so any
 * key may be absent or null.
 */
package com.alvoria.core_networking.dto.response.directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspExcludedNumber(
    @Json(name = "id") val id: Long?,
    @Json(name = "number") val number: String?,
    @Json(name = "hospital_id") val hospitalId: Long?,
    @Json(name = "created_at") val createdAt: Date?,
    @Json(name = "updated_at") val updatedAt: Date?,
    @Json(name = "name") val name: String?
)
