/*
 * A composable destination for the sign-up terms step that gets a SignUpViewModel and renders
 * SignUpTermsScreen. When the destination has a parent route, the view model is taken from the
 * parent graph's entry, so the role step sees the same state. Otherwise it falls back to
 * hiltViewModel's default owner. All the callbacks act on the held NavController.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.onboarding_presentation.sign_up.SignUpTermsScreen
import com.alvoria.onboarding_presentation.sign_up.SignUpViewModel

class SignUpTermsDestination(
    private val navController: NavController,
    private val paddingValues: PaddingValues
) {
    /**
     * Without a parent route, the elvis fallback scopes the view model to the default owner, so
     * this screen does not share it with the role step.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Scope the view model to the parent graph's entry so the sign-up screens share it
        val signUpViewModel: SignUpViewModel = backStackEntry.destination.parent?.route
            ?.let { parentRoute ->
                val parentEntry = remember(backStackEntry) {
                    // The remember call keyed on backStackEntry avoids repeating the lookup on
                    // every recomposition; getBackStackEntry throws if no entry for the parent
                    // route is on the back stack.
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel<SignUpViewModel>(parentEntry)
            }
            ?: hiltViewModel<SignUpViewModel>()

        // New callback objects are created on every recomposition, and each one wraps the same
        // navController.
        SignUpTermsScreen(
            viewModel = signUpViewModel,
            paddingValues = paddingValues,
            onBackClicked = NavigateUpAction(navController),
            onNavigate = NavigateEventHandler(navController),
            onSignUpCompleted = NavigateToConfirmEmail(navController)
        )
    }
}
