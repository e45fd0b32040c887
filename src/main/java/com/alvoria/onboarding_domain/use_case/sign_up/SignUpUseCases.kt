/*
 * Groups five sign-up use cases, including the PECR agreement check from the login package, so
 * callers receive them as one dependency.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.onboarding_domain.use_case.login.CheckPecrAgreementUseCase

data class SignUpUseCases(
    val termsUrl: TermsUrlUseCase,
    val register: RegisterUserUseCase,
    val whitelistedDomains: WhitelistedDomainsUseCase,
    val trackTermsOfUseAgreed: TrackTermsOfUseAgreedUseCase,
    val checkPecrAgreement: CheckPecrAgreementUseCase
)
