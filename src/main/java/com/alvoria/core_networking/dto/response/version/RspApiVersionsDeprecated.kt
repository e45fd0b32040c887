/*
 * Holds the deprecated android and ios version strings plus a nested switch object that carries
 * its own android and ios arrays.
 */
package com.alvoria.core_networking.dto.response.version

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspApiVersionsDeprecated(
    @Json(name = "android")
    val android: Array<String>,
    @Json(name = "ios")
    val ios: Array<String>,
    @Json(name = "switch")
    val switch: RspApiSwitchVersionDeprecated
) {

}
