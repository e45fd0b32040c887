package com.alvoria.admin_presentation.di

import com.alvoria.admin_presentation.exclusion_list.edit.EditExcludedNumberViewModel

/**
 * Gives out the factory that creates EditExcludedNumberViewModel instances.
 */
interface AdminViewModelFactoryProvider {
    fun editExcludedNumberViewModelFactory(): EditExcludedNumberViewModel.Factory
}
