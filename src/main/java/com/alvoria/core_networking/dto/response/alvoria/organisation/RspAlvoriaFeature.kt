/*
 * Holds a JSON object's name and enabled flag; each is null when missing or null.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspAlvoriaFeature(

    @Json(name = "name")
    val name: String?,

    @Json(name = "isEnabled")
    val isEnabled: Boolean?
)
