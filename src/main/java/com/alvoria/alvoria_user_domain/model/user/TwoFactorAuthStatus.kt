/*
 * Records whether two-factor auth is set up and whether the user has completed it.
 */
package com.alvoria.alvoria_user_domain.model.user

data class TwoFactorAuthStatus(
    val twoFactorAuthSetup: Boolean,
    val hasUserAuthenticatedWith2FA: Boolean,
)
