/*
 * Patient search response: whether a search ran, the NHS number searched, and the nested result
 * read from the searchedResult key.
 */
package com.alvoria.core_networking.dto.response.alvoria.patient

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspPatientSearch(
    @Json(name = "searched") val searched: Boolean?,
    @Json(name = "searchedNhsNumber") val searchedNhsNumber: String?,
    @Json(name = "searchedResult") val result: RspPatientSearchResult?
)
