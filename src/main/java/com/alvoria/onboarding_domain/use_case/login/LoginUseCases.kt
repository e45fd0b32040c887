/*
 * Groups the three login use cases so a caller can receive them as one dependency.
 */
package com.alvoria.onboarding_domain.use_case.login

data class LoginUseCases(
    val showSecureEmailWarning: ShowSecureEmailWarningUseCase,
    val previousUserEmail: PreviousUserEmailUseCase,
    val checkPecrAgreement: CheckPecrAgreementUseCase
)
