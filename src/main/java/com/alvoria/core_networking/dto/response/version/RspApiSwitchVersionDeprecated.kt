/*
 * Holds the android and ios string arrays read from a JSON object's matching keys.
 */
package com.alvoria.core_networking.dto.response.version

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspApiSwitchVersionDeprecated(
    @Json(name = "android")
    val android: Array<String>,
    @Json(name = "ios")
    val ios: Array<String>
) {

}
