/*
 * Hilt entry point in the activity component that lets code outside constructor injection pull the
 * ModifiedNumberViewModel factory from the graph.
 */
package com.alvoria.directory_monitoring_presentation.di

import com.alvoria.directory_monitoring_presentation.modified_number.ModifiedNumberViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface DirectoryMonitoringViewModelFactoryProvider {
    fun modifiedNumberViewModelFactory(): ModifiedNumberViewModel.Factory
}
