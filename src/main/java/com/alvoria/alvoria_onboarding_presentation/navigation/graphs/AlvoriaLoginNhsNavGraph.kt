/*
 * Builds the nested NHS login navigation graph: a splash screen, the login form, a completion
 * screen and a no-organisation screen. Every destination reads the parent graph's arguments
 * (feature, conversation URL, GP contact) back from the parent's back stack entry instead of from
 * its own route. Control runs from splash to login, then either out through onSuccess or on to one
 * of the two completion screens, which lead to organisation selection or out of the graph. Each
 * forward navigation pops the screen it leaves. UserPreferences is shared state: the completion
 * screen marks login completed, and the login form reads that flag to decide where to go next.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.login.complete.AlvoriaLoginCompleteNoOrganisationSplashScreen
import com.alvoria.alvoria_onboarding_presentation.login.complete.AlvoriaLoginCompleteScreen
import com.alvoria.alvoria_onboarding_presentation.login.complete.alvoriaLoginCompleteViewModel
import com.alvoria.alvoria_onboarding_presentation.login.nhs.form.NHSLoginScreen
import com.alvoria.alvoria_onboarding_presentation.login.nhs.form.nhsLoginViewModel
import com.alvoria.alvoria_onboarding_presentation.login.nhs.splash.NHSLoginSplashScreen
import com.alvoria.alvoria_onboarding_presentation.login.nhs.splash.nhsLoginSplashViewModel
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaLoginNhsCompleteNoOrganisationRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaLoginNhsCompleteRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaLoginNhsSplashRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NHSLoginRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaNhsLogin
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

/**
 * The caller supplies the outgoing actions. onSuccess gets the GP contact (null when none was
 * given), the resolved feature, and the route object of the destination that finished the flow.
 */
fun NavGraphBuilder.alvoriaNhsLogin(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    userPreferences: UserPreferences,
    onSuccess: (GPContact?, AlvoriaFeature, Any) -> Unit,
    onGoToConversation: (Long) -> Unit,
) {
    // Type-safe routes need a NavType for non-primitive argument types. Without the
    // GPContactNavType entry, the parent route's GPContact field could not be written or read back
    // through toRoute.
    navigation<NavRouteAlvoriaNhsLogin>(
        startDestination = AlvoriaLoginNhsSplashRoute,
        typeMap = mapOf(typeOf<GPContact>() to GPContactNavType)
    ) {
        composable<AlvoriaLoginNhsSplashRoute> { backStackEntry ->
            // The route arguments are held by the parent graph's back stack entry
            val alvoriaLoginRoute = remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteAlvoriaNhsLogin>().toRoute<NavRouteAlvoriaNhsLogin>()
            }
            // When no ViewModelStoreOwner is present, the destination draws nothing at all rather
            // than building a view model.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            if (viewModelStoreOwner != null) {
                val splashViewModel =
                    nhsLoginSplashViewModel(
                        alvoriaFeature = AlvoriaFeature.route(alvoriaLoginRoute.feature),
                        viewModelStoreOwner
                    )
                NHSLoginSplashScreen(
                    viewModel = splashViewModel,
                    onBackPress = { navController.navigateUp() },
                    onHideSplash = {
                        navController.navigate(NHSLoginRoute) {
                            // Popping the splash inclusively means pressing back on the login form
                            // does not return to the splash.
                            popUpTo(AlvoriaLoginNhsSplashRoute) {
                                inclusive = true
                            }
                        }
                    }
                )
            }
        }

        composable<NHSLoginRoute> { backStackEntry ->
            val alvoriaLoginRoute = remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteAlvoriaNhsLogin>().toRoute<NavRouteAlvoriaNhsLogin>()
            }

            // The conversation URL is passed URL-encoded as a JSON string
            val redirectConversationUrl = remember {
                val conversationUrlEncoded = alvoriaLoginRoute.conversationUrl

                // Values of two characters or fewer, such as a bare pair of quotes, skip decoding
                // and give an empty string. Longer ones are URL-decoded and then parsed as a JSON
                // string literal; for example "%22abc%22" becomes "\"abc\"" and then abc. A
                // decoded value that is not a JSON string makes decodeFromString throw.
                if (conversationUrlEncoded.length > 2) {
                    val conversationUrl = URLDecoder.decode(conversationUrlEncoded, "utf-8")
                    Json.decodeFromString<String>(conversationUrl)
                } else ""
            }
            val alvoriaFeature = remember {
                AlvoriaFeature.route(alvoriaLoginRoute.feature)
            }
            val gpContact = remember {
                val gpContactNav = alvoriaLoginRoute.gp
                // The route always carries a GPContact, so an id of zero or below is treated as no
                // contact and becomes null. The same rule is repeated in the other destinations.
                if (gpContactNav.id > 0) {
                    gpContactNav
                } else {
                    null
                }
            }

            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            if (viewModelStoreOwner != null) {
                // The feature is resolved again here from the same route field, so it matches the
                // remembered alvoriaFeature above.
                val loginViewModel = nhsLoginViewModel(
                    redirectConversationUrl,
                    false,
                    AlvoriaFeature.route(alvoriaLoginRoute.feature),
                    viewModelStoreOwner
                )

                // After a successful login, the flag from userPreferences picks the path. If login
                // was completed before, the graph is left through onSuccess with NHSLoginRoute as
                // the origin. Otherwise the completion screen replaces the login form.
                NHSLoginScreen(
                    nhsLoginViewModel = loginViewModel,
                    snackbarHostState = snackbarHostState,
                    onBackPress = { navController.navigateUp() },
                    onLoginSuccess = {
                        if (userPreferences.completedAlvoriaLogin())
                            onSuccess(
                                gpContact,
                                alvoriaFeature,
                                NHSLoginRoute
                            )
                        else
                            navController.navigate(AlvoriaLoginNhsCompleteRoute) {
                                popUpTo(NHSLoginRoute) { inclusive = true }
                            }
                    },
                    onNoAlvoriaOrganisation = {
                        navController.navigate(AlvoriaLoginNhsCompleteNoOrganisationRoute) {
                            // Removing the login form here and above means back from either
                            // completion screen does not reopen a form that has already succeeded.
                            popUpTo(NHSLoginRoute) { inclusive = true }
                        }
                    },
                    onGoToConversation = onGoToConversation
                )
            }
        }

        composable<AlvoriaLoginNhsCompleteRoute> { backStackEntry ->
            val alvoriaLoginRoute = remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteAlvoriaNhsLogin>().toRoute<NavRouteAlvoriaNhsLogin>()
            }
            val alvoriaFeature = remember {
                AlvoriaFeature.route(alvoriaLoginRoute.feature)
            }
            val gpContact = remember {
                val gpContactNav = alvoriaLoginRoute.gp
                if (gpContactNav.id > 0) {
                    gpContactNav
                } else {
                    null
                }
            }

            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            if (viewModelStoreOwner != null) {
                // This view model receives the contact after the id check, so it gets null rather
                // than a placeholder contact.
                val viewModel = alvoriaLoginCompleteViewModel(
                    gpContactDto = gpContact,
                    alvoriaFeature = alvoriaFeature,
                    viewModelStoreOwner
                )

                // Both exits call alvoriaLoginCompleted before moving on, so a later successful
                // login skips this screen and goes straight to onSuccess. Setting up passes 0 as
                // the first argument with addOrganisation true. A missing contact is replaced by a
                // default GPContact() because the selection route needs a non-null value.
                AlvoriaLoginCompleteScreen(
                    viewModel = viewModel,
                    onSetUpWorkFlow = {
                        userPreferences.alvoriaLoginCompleted()
                        navController.navigate(
                            NavRouteAlvoriaSelectOrganisation(
                                0,
                                addOrganisation = true,
                                gpContact = gpContact
                                    ?: GPContact()
                            )
                        ) {
                            // The completion screen is popped so that back from organisation
                            // selection does not show it again.
                            popUpTo(AlvoriaLoginNhsCompleteRoute) { inclusive = true }
                        }
                    },
                    onLeaveWorkFlow = {
                        userPreferences.alvoriaLoginCompleted()
                        onSuccess(
                            gpContact,
                            alvoriaFeature,
                            AlvoriaLoginNhsCompleteRoute
                        )
                    },
                    onBackPress = {
                        navController.navigateUp()
                    }
                )
            }
        }

        composable<AlvoriaLoginNhsCompleteNoOrganisationRoute> { backStackEntry ->
            val alvoriaLoginRoute = remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteAlvoriaNhsLogin>().toRoute<NavRouteAlvoriaNhsLogin>()
            }
            val alvoriaFeature = remember {
                AlvoriaFeature.route(alvoriaLoginRoute.feature)
            }
            val gpContact = remember {
                val gpContactNav = alvoriaLoginRoute.gp
                if (gpContactNav.id > 0) {
                    gpContactNav
                } else null
            }

            // This destination uses no view model. Its only forward action goes to organisation
            // selection with the feature's value and addOrganisation false, with a default contact
            // standing in for null as above.
            AlvoriaLoginCompleteNoOrganisationSplashScreen(
                onBackPress = {
                    navController.navigateUp()
                },
                onContinue = {
                    navController.navigate(
                        NavRouteAlvoriaSelectOrganisation(
                            alvoriaFeature.value,
                            addOrganisation = false,
                            gpContact = gpContact
                                ?: GPContact()
                        )
                    ) {
                        // Popping this splash inclusively keeps it out of the back stack once the
                        // user has continued.
                        popUpTo(AlvoriaLoginNhsCompleteNoOrganisationRoute) { inclusive = true }
                    }
                }
            )
        }
    }
}
