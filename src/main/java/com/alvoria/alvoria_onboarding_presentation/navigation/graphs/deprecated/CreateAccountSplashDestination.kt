/*
 * Shows the create-account splash screen and decides where its next, skip and back actions lead.
 * invoke resolves an AlvoriaSignUpViewModel, reads the NavRouteCreateAccount arguments from the
 * back stack, and passes the converted feature to the view model. It then renders the splash
 * screen. The same arguments later choose the back-press destination.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountNhsSplashRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountPasswordRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountSplash
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NHSSignUpRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_onboarding_presentation.sign_up.splash.CreateAlvoriaAccountSplashScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

class CreateAccountSplashDestination(
    private val navController: NavController,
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
            val parentEntry = remember(entry) { navController.getBackStackEntry(parentRoute) }
            hiltViewModel(parentEntry)
        }
        // The arguments come from the NavRouteCreateAccount entry, not from this entry;
        // getBackStackEntry<T>() throws if that route is absent, and remember(entry) decodes them
        // only once per entry.
        val args = remember(entry) {
            navController.getBackStackEntry<NavRouteCreateAccount>().toRoute<NavRouteCreateAccount>()
        }
        // This call sits directly in the composable body, so it runs again on every recomposition
        // of invoke.
        viewModel.setFeature(AlvoriaFeature.route(args.feature))

        // onNext pushes the password route without popping anything, so Back from there returns to
        // this splash screen.
        CreateAlvoriaAccountSplashScreen(
            viewModel = viewModel,
            onNext = { navController.navigate(AlvoriaCreateAccountPasswordRoute) },
            onSkip = { navController.navigateUp() },
            onBackPressed = {
                navController.apply {
                    // For example, a feature equal to MESSAGE_GP.value or PATIENT_SEARCH.value
                    // goes to the NHS splash route, and any other string goes to NHSSignUpRoute.
                    if (args.feature != AlvoriaFeature.MESSAGE_GP.value &&
                        args.feature != AlvoriaFeature.PATIENT_SEARCH.value
                    ) {
                        navigate(NHSSignUpRoute) {
                            // Both branches pop AlvoriaCreateAccountSplash inclusively, so neither
                            // this splash nor anything above it stays under the new screen.
                            popUpTo(AlvoriaCreateAccountSplash) {
                                inclusive = true
                            }
                        }
                    } else {
                        navigate(AlvoriaCreateAccountNhsSplashRoute) {
                            popUpTo(AlvoriaCreateAccountSplash) {
                                inclusive = true
                            }
                        }
                    }
                }
            },
        )
    }
}
