package com.alvoria.directory_presentation.edit.number

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.directory_presentation.di.DirectoryViewModelFactoryProvider
import com.alvoria.number_domain.model.HospitalNumber
import dagger.hilt.android.EntryPointAccessors

@Composable
internal fun editNumberViewModel(
    number: HospitalNumber?,
    storeOwner: ViewModelStoreOwner,
): EditNumberViewModel {
    // Throws when no Activity hosts this composition, because the Hilt entry point is read from
    // the activity.
    val activity = LocalActivity.current as Activity
    val factory =
        EditNumberViewModel.provideFactory(
            assistedFactory =
                EntryPointAccessors
                    .fromActivity(activity, DirectoryViewModelFactoryProvider::class.java)
                    .editNumberViewModelFactory(),
            hospitalNumber = number,
        )
    // Scoped to storeOwner: callers sharing that owner get one instance, and number is only used
    // on first creation. Extras come from the owner's defaults, else empty.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras =
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty,
    )
}
