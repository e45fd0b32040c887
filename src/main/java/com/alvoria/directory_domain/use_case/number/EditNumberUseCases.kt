/*
 * Bundles the edit, create and two validation use cases so they can be supplied together.
 */
package com.alvoria.directory_domain.use_case.number

data class EditNumberUseCases(
    val editNumber: EditNumberUseCase,
    val createNumber: CreateNumberUseCase,
    val duplicateValidation: EditNumberDuplicateValidationUseCase,
    val disallowedNamesValidation: EditNumberDisallowedNamesValidationUseCase
)
