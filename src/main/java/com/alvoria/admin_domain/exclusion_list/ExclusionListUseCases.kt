/*
 * Groups the add, delete and edit use cases for excluded numbers into one holder.
 */
package com.alvoria.admin_domain.exclusion_list

data class ExclusionListUseCases(
    val addExcludedNumber: AddExcludedNumberUseCase,
    val deleteExcludedNumber: DeleteExcludedNumberUseCase,
    val updateExcludedNumber: EditExcludedNumberUseCase
)
