package com.alvoria.directory_monitoring_presentation.di

import com.alvoria.directory_monitoring_presentation.modified_number.ModifiedNumberViewModel

interface DirectoryMonitoringViewModelFactoryProvider {
    /**
     * Supplies the factory used to create ModifiedNumberViewModel instances.
     */
    fun modifiedNumberViewModelFactory(): ModifiedNumberViewModel.Factory
}
