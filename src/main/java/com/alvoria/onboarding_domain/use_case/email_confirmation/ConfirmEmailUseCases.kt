/*
 * Groups both email-confirmation use cases so one injection delivers them together.
 */
package com.alvoria.onboarding_domain.use_case.email_confirmation

data class ConfirmEmailUseCases(
    val confirmUser: ConfirmUserUseCase,
    val resendCode: ResendEmailConfirmationCodeUseCase,
)
