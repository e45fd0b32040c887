/*
 * Groups the add and edit exclusion-list use cases for injection into activities.
 */
package com.alvoria.admin_domain.exclusion_list

data class EditExcludedNumberUseCases(
    val addExcludedNumber: AddExcludedNumberUseCase,
    val updateExcludedNumber: EditExcludedNumberUseCase
)
