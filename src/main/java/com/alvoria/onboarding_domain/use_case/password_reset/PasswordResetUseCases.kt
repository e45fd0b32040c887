/*
 * Bundles the password-reset use case so it can be injected as one dependency.
 */
package com.alvoria.onboarding_domain.use_case.password_reset

data class PasswordResetUseCases(
    val resetPassword: ResetPasswordUseCase
)
