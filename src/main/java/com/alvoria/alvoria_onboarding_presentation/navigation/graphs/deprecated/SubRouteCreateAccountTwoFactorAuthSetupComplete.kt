package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

/**
 * Create-account flow's 2FA setup step; carries no fields, like its password-login counterpart.
 */
@Serializable internal object SubRouteCreateAccountTwoFactorAuthSetupComplete
