package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

/**
 * Create-account flow's 2FA code entry: whether the code went to a phone, and where it went.
 */
@Serializable
internal data class SubRouteCreateAccountTwoFactorAuthSetupCodeEntry(
    val isMobile: Boolean,
    val contact: String
)
