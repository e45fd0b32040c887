/*
 * Wraps the password confirmation use case so it is injected as one object.
 */
package com.alvoria.confirm_password_domain.use_case

data class ConfirmPasswordUseCases(
    val confirmPassword: ConfirmPasswordUseCase
)
