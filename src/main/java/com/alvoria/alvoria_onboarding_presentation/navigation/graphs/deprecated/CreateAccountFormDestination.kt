/*
 * Shows the account form screen inside the sign-up flow and turns its callbacks into navigation.
 * The NavController and SnackbarHostState are given at construction and reused on every call. Each
 * call to invoke first resolves an AlvoriaSignUpViewModel, then hands it, the snackbar state and
 * back and email-confirmation handlers to CreateAlvoriaAccountFormScreen.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountConfirmEmailRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountPasswordRoute
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_onboarding_presentation.sign_up.password.CreateAlvoriaAccountFormScreen

class CreateAccountFormDestination(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState,
) {

    @Composable
    fun invoke(
        scope: AnimatedContentScope, entry: NavBackStackEntry
    ) {
        // The view model is shared through the parent graph's back-stack entry when there is one.
        val parentRoute = entry.destination.parent?.route
        val viewModel: AlvoriaSignUpViewModel = if (parentRoute == null) {
            hiltViewModel()
        } else {
            // remember(entry) runs the lookup once per back-stack entry, not on every
            // recomposition; getBackStackEntry throws if parentRoute is not on the back stack.
            val parentEntry = remember(entry) { navController.getBackStackEntry(parentRoute) }
            hiltViewModel(parentEntry)
        }

        CreateAlvoriaAccountFormScreen(viewModel = viewModel,
            onBackPressed = { navController.navigateUp() },
            onEmailConfirmationReceived = {
                navController.navigate(AlvoriaCreateAccountConfirmEmailRoute) {
                    // Inclusive popUpTo removes the password route and every entry above it before
                    // confirm-email is pushed, so Back from confirm-email does not return to them.
                    popUpTo(AlvoriaCreateAccountPasswordRoute) { inclusive = true }
                }
            },
            snackbarHostState = snackbarHostState
        )
    }
}
