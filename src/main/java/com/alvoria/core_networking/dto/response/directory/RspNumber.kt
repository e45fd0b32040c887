/*
 * Holds one directory number entry parsed from JSON by Moshi, with its counters, favourite and
 * locked flags, and timestamps. Every property is nullable, so a missing or null key simply leaves
 * that field null.
 */
package com.alvoria.core_networking.dto.response.directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspNumber(
    @Json(name = "id") val id: Long?,
    @Json(name = "hospital_id") val hospitalId: Long?,
    @Json(name = "extension") val extension: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "number_type") val numberType: String?,
    @Json(name = "marked_incorrect_counter") val markedIncorrectCounter: Int?,
    @Json(name = "called_counter") val calledCounter: Int?,
    @Json(name = "favourited") val favourited: Boolean?,
    @Json(name = "created_at") val createdAt: Date?,
    @Json(name = "updated_at") val updatedAt: Date?,
    @Json(name = "locked") val locked: Boolean?
)
