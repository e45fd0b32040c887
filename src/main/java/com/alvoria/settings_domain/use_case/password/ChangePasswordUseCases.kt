/*
 * Bundles the password-change use case into a single holder with data-class equality.
 */
package com.alvoria.settings_domain.use_case.password

data class ChangePasswordUseCases(
    val changePassword: ChangePasswordUseCase,
)
