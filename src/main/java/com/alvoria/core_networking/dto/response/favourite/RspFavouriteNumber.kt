/*
 * Holds one favourite-number record as decoded from the backend. Each @Json name gives the
 * snake_case key that the paired adapter reads and writes, and every property is nullable, so a
 * key absent from the input leaves that property null.
 */
package com.alvoria.core_networking.dto.response.favourite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspFavouriteNumber(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "hospital_id")
    val hospitalId: Long?,
    @Json(name = "extension")
    val extension: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "number_type")
    val numberType: String?,
    @Json(name = "marked_incorrect_counter")
    val markedIncorrectCounter: Int?,
    @Json(name = "called_counter")
    val calledCounter: Int?,
    @Json(name = "created_at")
    val createdAt: Date?,
    @Json(name = "updated_at")
    val updatedAt: Date?,
)
