/*
 * Holds a response's optional list of organisations, mapped to the "nhsOrganisations" JSON key.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RspNhsOrganisations(
    @Json(name = "nhsOrganisations")
    public val nhsOrganisations: List<RspNhsOrganisation>?,
)
