/*
 * Bundles the logout-tracking use case into one holder, passed as a single dependency.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

data class NHSLoginSplashUseCases(
    val trackLogout: TrackAlvoriaNHSLoginLogoutSelectedUseCase,
)
