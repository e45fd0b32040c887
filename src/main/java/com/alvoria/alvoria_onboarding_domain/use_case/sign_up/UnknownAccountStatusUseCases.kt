/*
 * Bundles the screen's view tracking with the account-creation logout tracking, which is reused
 * here.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

data class UnknownAccountStatusUseCases(
    val trackScreenViewed: TrackUnknownAccountStatusScreenViewedUseCase,
    val trackLogout: TrackCreateAlvoriaAccountLogoutSelectedUseCase,
)
