package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import kotlinx.serialization.Serializable

/**
 * Sub-route for the alvoria password login two-factor authentication verify screen.
 */
@Serializable
object SubRouteAlvoriaPasswordLoginTwoFactorAuthVerify
