/*
 * Holds a two-factor credentials response as two nullable strings and a nullable TOTP flag, each
 * read from its same-named JSON key.
 */
package com.alvoria.core_networking.dto.response.alvoria.two_fa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspTwoFactorCredentials(
    @Json(name = "obfuscatedPhoneNumber")
    val obfuscatedPhoneNumber: String?,
    @Json(name = "obfuscatedSecondaryEmail")
    val obfuscatedSecondaryEmail: String?,
    @Json(name = "hasTotpEnabled")
    val hasTotpEnabled: Boolean?
)
