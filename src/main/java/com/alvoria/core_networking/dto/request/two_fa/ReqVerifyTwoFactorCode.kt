/*
 * Request body carrying a two-factor access code and whether to remember two-factor
 * authentication.
 */
package com.alvoria.core_networking.dto.request.two_fa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqVerifyTwoFactorCode(
	@Json(name = "accessCode")
	val accessCode: String,
	@Json(name = "rememberTwoFactor")
	val rememberTwoFactor: Boolean,
)
