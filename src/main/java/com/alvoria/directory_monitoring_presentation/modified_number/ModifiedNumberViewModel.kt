package com.alvoria.directory_monitoring_presentation.modified_number

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.directory_monitoring_presentation.di.DirectoryMonitoringViewModelFactoryProvider
import com.alvoria.number_domain.model.ModifiedNumber

import dagger.hilt.android.EntryPointAccessors

@Composable
internal fun modifiedNumberViewModel(
    number: ModifiedNumber,
    storeOwner: ViewModelStoreOwner,
): ModifiedNumberViewModel {
    // Throws if composed outside an activity, since the Hilt entry point is read from it.
    val activity = LocalActivity.current as Activity
    val viewModelFactoryProvider =
        EntryPointAccessors.fromActivity(
            activity = activity,
            entryPoint = DirectoryMonitoringViewModelFactoryProvider::class.java,
        )
    // The factory runs only when storeOwner holds no such ViewModel yet; later calls with another
    // number get the existing instance.
    return viewModel(
        factory =
            ModifiedNumberViewModel
                .provideFactory(
                    assistedFactory = viewModelFactoryProvider.modifiedNumberViewModelFactory(),
                    modifiedNumber = number,
                ),
        viewModelStoreOwner = storeOwner,
    )
}
