/*
 * Holds a speciality's optional id and name, read from JSON keys of the same names.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RspSpeciality(
    @Json(name = "id")
    public val id: Long?,
    @Json(name = "name")
    public val name: String?,
)
