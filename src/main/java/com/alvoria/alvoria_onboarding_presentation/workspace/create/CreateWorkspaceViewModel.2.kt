package com.alvoria.alvoria_onboarding_presentation.workspace.create

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import dagger.hilt.android.EntryPointAccessors

/**
 * Must run in a composition hosted by an activity, because casting a null LocalActivity.current to
 * Activity throws.
 */
@Composable
fun createWorkspaceViewModel(
    organisation: SelectedOrganisation,
    exampleWorkspace: ExampleWorkspace,
    storeOwner: ViewModelStoreOwner,
): CreateWorkspaceViewModel {
    // The assisted factory is obtained from the hosting activity's Hilt entry point
    val factory = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        AlvoriaOnboardingViewModelFactoryProvider::class.java,
    ).createWorkspaceViewModelFactory()
    // The ViewModel is scoped to storeOwner, so organisation and exampleWorkspace only take effect
    // on first creation and later calls return the existing instance. Owners without default
    // extras get CreationExtras.Empty.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = CreateWorkspaceViewModel.provideFactory(
            factory,
            organisation,
            exampleWorkspace,
        ),
        extras = (storeOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty,
    )
}
