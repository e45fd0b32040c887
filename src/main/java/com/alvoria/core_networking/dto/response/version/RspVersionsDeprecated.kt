/*
 * Holds the version strings reported for each client platform within one area.
 */
package com.alvoria.core_networking.dto.response.version

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter reads each key as a JSON string array; absent or null keys throw.
 */
@JsonClass(generateAdapter = true)
data class RspVersionsDeprecated(
    @Json(name = "android")
    val android: Array<String>,
    @Json(name = "electron")
    val electron: Array<String>,
    @Json(name = "ios")
    val ios: Array<String>
)
