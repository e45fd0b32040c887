/*
 * Request body carrying a TOTP code and whether to remember two-factor authentication.
 */
package com.alvoria.core_networking.dto.request.two_fa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqVerifyTotpCode(
	@Json(name = "code")
	val code: String,
	@Json(name = "rememberTwoFactor")
	val rememberTwoFactor: Boolean,
)
