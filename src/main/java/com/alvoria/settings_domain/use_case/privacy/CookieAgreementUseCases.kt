/*
 * Groups the cookie-consent tracking use case into one injectable holder.
 */
package com.alvoria.settings_domain.use_case.privacy

data class CookieAgreementUseCases(
    val trackCookiesAgreed: TrackCookiesAgreedUseCase
)
