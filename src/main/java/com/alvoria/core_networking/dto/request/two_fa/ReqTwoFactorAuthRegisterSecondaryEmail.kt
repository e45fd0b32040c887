/*
 * Request body holding the secondary email to register for two-factor authentication.
 */
package com.alvoria.core_networking.dto.request.two_fa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqTwoFactorAuthRegisterSecondaryEmail(
	@Json(name = "secondaryEmail")
	val secondaryEmail: String,
)
