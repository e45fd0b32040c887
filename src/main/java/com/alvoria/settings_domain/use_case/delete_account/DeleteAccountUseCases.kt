/*
 * Bundles the delete-account use case into a single holder with data-class equality.
 */
package com.alvoria.settings_domain.use_case.delete_account

data class DeleteAccountUseCases(
    val deleteAccount: DeleteAccountUseCase,
)
