/*
 * Lets code that Hilt does not inject get the edit view model's Factory from the activity-level
 * graph.
 */
package com.alvoria.admin_presentation.di

import com.alvoria.admin_presentation.exclusion_list.edit.EditExcludedNumberViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface AdminViewModelFactoryProvider {
    /**
     * Callers reach this through an activity's component.
     */
    fun editExcludedNumberViewModelFactory(): EditExcludedNumberViewModel.Factory
}
