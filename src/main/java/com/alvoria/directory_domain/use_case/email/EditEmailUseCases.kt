/*
 * Bundles the email edit, create and duplicate-validation use cases into one injectable value.
 */
package com.alvoria.directory_domain.use_case.email

data class EditEmailUseCases(
    val editEmail: EditEmailUseCase,
    val createEmail: CreateEmailUseCase,
    val duplicateValidation: EditEmailDuplicateValidationUseCase,
)
