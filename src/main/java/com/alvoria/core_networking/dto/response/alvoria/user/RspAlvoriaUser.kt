/*
 * Holds the signed-in user's profile response, with every property nullable so a missing key
 * yields null. The nested organisation, intercom and onboarding objects are parsed by their own
 * types. createdAt needs a Date adapter registered with Moshi, because Moshi's built-in adapters
 * have none.
 */
package com.alvoria.core_networking.dto.response.alvoria.user

import com.alvoria.core_networking.dto.response.alvoria.onboarding.RspAlvoriaUserOnboarding
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaIntercom
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaUserOrganisation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspAlvoriaUser(

    @Json(name = "organisations")
    val organisations: List<RspAlvoriaUserOrganisation>?,

    @Json(name = "intercom")
    val intercom: RspAlvoriaIntercom?,

    @Json(name = "isSecureEmail")
    val isSecureEmail: Boolean?,

    @Json(name = "onboarding")
    val onboarding: RspAlvoriaUserOnboarding?,

    @Json(name = "isLoggedIn")
    val isLoggedIn: Boolean?,

    @Json(name = "is2FAed")
    val is2FAed: Boolean?,

    @Json(name = "alvoRiaUserId")
    val alvoriaUserId: String?,

    @Json(name = "analyticsUserIdentifier")
    val analyticsUserIdentifier: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "fullName")
    val fullName: String?,

    @Json(name = "lastActiveWorkspaceId")
    val lastActiveWorkspaceId: Long?,

    @Json(name = "userSelectedHealthcareRole")
    val roleKey: String?,

    @Json(name = "userSelectedHealthcareRoleOtherDetail")
    val roleOtherDetails: String?,

    @Json(name = "createdAt")
    val createdAt: Date?
)
