package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import kotlinx.serialization.Serializable

/**
 * Sub-route for the alvoria password login two-factor authentication set up code entry.
 * @param isMobile Whether the contact is a mobile number.
 * @param contact The contact information provided for the two-factor authentication.
 */
@Serializable
data class SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry(
    val isMobile: Boolean,
    val contact: String,
)
