/*
 * Bundles the cookie-agreement use cases so a caller injects a single object.
 */
package com.alvoria.privacy_domain.use_case

data class CookieAgreementUseCases(
    val trackCookiesAgreed: TrackCookiesAgreedUseCase,
    val saveCookieAgreement: SaveCookieAgreementUseCase
)
