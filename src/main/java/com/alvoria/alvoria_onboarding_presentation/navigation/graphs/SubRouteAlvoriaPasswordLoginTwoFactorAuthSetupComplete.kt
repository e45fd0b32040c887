package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import kotlinx.serialization.Serializable

/**
 * Sub-route for the alvoria password login two-factor authentication set up complete screen.
 */
@Serializable
object SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete
