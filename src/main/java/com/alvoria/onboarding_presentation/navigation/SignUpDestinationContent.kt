package com.alvoria.onboarding_presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.onboarding_presentation.sign_up.SignUpCredentialsScreen
import com.alvoria.onboarding_presentation.sign_up.SignUpViewModel

/**
 * Composable function for the sign up destination.
 *
 * @property navController The navigation controller for the sign-up flow.
 * @property paddingValues The padding values for the content.
 */
@Suppress("ComposableNaming")
internal class SignUpDestinationContent(
    private val navController: NavController,
    private val paddingValues: PaddingValues
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Route of the containing graph; null when that graph has no route, which selects the
        // fallback owner below.
        val parentRoute = entry.destination.parent?.route
        // The view model is shared through the parent graph's back stack entry when there is one
        val viewModel = when {
            parentRoute != null -> {
                // Keyed on entry so the lookup is not repeated on recomposition; throws if the
                // parent route is not on the back stack.
                val parentEntry = remember(entry) { navController.getBackStackEntry(parentRoute) }
                // Scoped to the graph entry, the view model outlives this screen while its graph
                // stays on the back stack.
                hiltViewModel<SignUpViewModel>(parentEntry)
            }
            else -> hiltViewModel<SignUpViewModel>(
                checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            )
        }
        SignUpCredentialsScreen(
            viewModel = viewModel,
            paddingValues = paddingValues,
            onBackClicked = { navController.navigateUp() },
            onNavigate = SignUpUiEventNavigation(navController),
            onSignUpCompleted = NavigateToConfirmEmail(navController)
        )
    }
}
