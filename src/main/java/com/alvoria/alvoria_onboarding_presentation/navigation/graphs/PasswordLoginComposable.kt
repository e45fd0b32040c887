/*
 * Shows the login complete screen for the arguments of the parent password-login route, handing it
 * a view model and three actions. Every action captures the gp and feature derived here, so
 * selection, success and navigating up all work on the same values.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.login.complete.AlvoriaLoginCompleteScreen
import com.alvoria.alvoria_onboarding_presentation.login.complete.alvoriaLoginCompleteViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

/**
 * Renders [AlvoriaLoginCompleteScreen] for the arguments of the enclosing
 * [NavRouteAlvoriaPasswordLogin] back-stack entry. A gp without a positive id is
 * treated as absent, and nothing is shown when there is no view model store owner.
 */
class PasswordLoginComposable internal constructor(
    private val navController: NavController,
    private val userPreferences: UserPreferences,
    private val onSuccess: (GPContact?, AlvoriaFeature, Any) -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Keyed on navBackStackEntry, so the parent route is decoded again only for a new entry.
        // getBackStackEntry throws when no NavRouteAlvoriaPasswordLogin entry is on the back
        // stack.
        val login = remember(navBackStackEntry) {
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>().toRoute<NavRouteAlvoriaPasswordLogin>()
        }
        // Unkeyed, so this is computed once while in composition: gp.id 0 gives null, and gp.id 42
        // keeps login.gp.
        val gp = remember { if (login.gp.id > 0L) login.gp else null }
        // Also unkeyed, so a later change to login.feature is not picked up.
        val feature = remember { AlvoriaFeature.route(login.feature) }
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        if (viewModelStoreOwner != null) {
            val viewModel = alvoriaLoginCompleteViewModel(
                gp = gp,
                feature = feature,
                viewModelStoreOwner = viewModelStoreOwner,
            )

            // Both selection and success mark the login complete. Success passes
            // SubRouteAlvoriaPasswordLoginComplete to onSuccess as the destination.
            AlvoriaLoginCompleteScreen(
                uiState = viewModel,
                onSelectOrganisation = LoginCompleteSelectOrganisation(
                    userPreferences = userPreferences,
                    navController = navController,
                    feature = feature,
                    gp = gp,
                ),
                onSuccess = LoginCompleteOnSuccess(
                    userPreferences = userPreferences,
                    onSuccess = onSuccess,
                    gp = gp,
                    feature = feature,
                ),
                onNavigateUp = LoginCompleteNavigateUp(navController),
            )
        }
    }
}
