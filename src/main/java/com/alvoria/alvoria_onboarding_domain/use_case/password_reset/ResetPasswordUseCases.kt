/*
 * Bundles the password reset use case into a single holder value.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.password_reset

data class ResetPasswordUseCases(
    val resetPassword: ResetPasswordUseCase
)
