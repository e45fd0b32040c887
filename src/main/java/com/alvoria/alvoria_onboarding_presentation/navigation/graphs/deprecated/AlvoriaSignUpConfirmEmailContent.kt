/*
 * Renders the confirm-email step of sign-up inside an animated navigation destination and gives
 * the screen back and next actions built from the same NavController. The view model is resolved
 * first. When the destination has a parent route, it is scoped to that parent's back stack entry,
 * so it lives as long as the parent entry and not just this destination.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_onboarding_presentation.sign_up.confirm.ConfirmAlvoriaEmailScreen

internal class AlvoriaSignUpConfirmEmailContent(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState
) : ComposableRoutesV2<Nothing, NavRouteCreateAccountConfirmEmail> {

    @Composable
    override fun AnimatedContentScope.Compose(routeArguments: Nothing, entry: NavBackStackEntry) {
        // Share the view model with the parent graph's back stack entry when there is one
        val viewModel: AlvoriaSignUpViewModel = entry.destination.parent
            ?.route
            ?.let { parentRoute ->
                val parentEntry = remember(entry) {
                    // Keyed on entry so the lookup runs again only when the destination entry
                    // changes. getBackStackEntry throws if the parent route is not on the back
                    // stack.
                    navController.getBackStackEntry(parentRoute)
                }
                // With no parent route, the fallback below scopes the view model to this
                // destination's own entry.
                hiltViewModel(viewModelStoreOwner = parentEntry)
            }
            ?: hiltViewModel()

        ConfirmAlvoriaEmailScreen(
            viewModel = viewModel,
            onNavigateBack = ConfirmAlvoriaEmailNavigateBack(navController),
            onNavigateNext = ConfirmAlvoriaEmailNavigateNext(navController),
            snackbarHostState
        )
    }
}
