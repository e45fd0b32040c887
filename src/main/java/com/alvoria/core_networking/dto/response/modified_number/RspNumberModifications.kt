/*
 * Pairs a number's current state, read from "number", with its list of modification records, read
 * from "history"; either may be null.
 */
package com.alvoria.core_networking.dto.response.modified_number

import com.alvoria.core_networking.dto.response.directory.RspNumber
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspNumberModifications(
    @Json(name = "number")
    val latestUpdatedNumber: RspNumber?,
    @Json(name = "history")
    val history: List<RspModifiedNumber>?,
)
