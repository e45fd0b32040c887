/*
 * Holds one API error entry read from JSON and converts it to the domain SwitchError.
 */
package com.alvoria.core_networking.dto.response.errors

import com.alvoria.core_domain.domain.model.error.SwitchError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIResponseError(
    @Json(name = "title")
    val title: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "meta")
    var meta: Map<*, *>?
) {
    /**
     * A null title or code becomes an empty string and a null meta becomes an empty map, so
     * SwitchError gets no nulls.
     */
    fun toError(): SwitchError {
        return SwitchError(
            title ?: "",
            code ?: "",
            meta ?: emptyMap<Any, Any>()
        )
    }
}
