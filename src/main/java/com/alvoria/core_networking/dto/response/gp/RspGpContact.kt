/*
 * Holds a GP contact as decoded from the backend: the lat and lng keys become latitude and
 * longitude, address arrives as a list of strings, and every property is nullable, so absent keys
 * leave nulls.
 */
package com.alvoria.core_networking.dto.response.gp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspGpContact(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "lat")
    val latitude: Double?,
    @Json(name = "lng")
    val longitude: Double?,
    @Json(name = "ods_code")
    val odsCode: String?,
    @Json(name = "private_number")
    val privateNumber: String?,
    @Json(name = "public_number")
    val publicNumber: String?,
    @Json(name = "private_email")
    val privateEmail: String?,
    @Json(name = "website")
    val website: String?,
    @Json(name = "address")
    val address: List<String>?,
)
