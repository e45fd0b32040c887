/*
 * Registers the NHS login destinations on a NavGraphBuilder: a splash screen on its own, and a
 * nested graph that starts at the login form and holds two completion screens. The route arguments
 * (feature, GP contact and conversation URL) are carried by the splash route and by the nested
 * graph route. The inner destinations read them from the graph's back stack entry instead of their
 * own. After login, control goes either to the caller's onSuccess callback or to a completion
 * screen, and from there to organisation selection or back to onSuccess.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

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
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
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
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json

/**
 * onSuccess gets the GP contact, which is null when its id is not above zero, the parsed feature,
 * and the route object of the destination that finished the flow, so the caller can tell where it
 * came from. onGoToConversation is passed straight through to the login form.
 */
fun NavGraphBuilder.alvoriaNhsLogin(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    userPreferences: UserPreferences,
    onSuccess: (GPContact?, AlvoriaFeature, Any) -> Unit,
    onGoToConversation: (Long) -> Unit,
) {
    // The typeMap registers GPContactNavType because the route holds a GPContact, a custom type
    // that type-safe navigation cannot encode without it.
    composable<AlvoriaLoginNhsSplashRoute>(
        typeMap = mapOf(
            typeOf<GPContact>() to GPContactNavType,
        ),
    ) { entry ->
        val navigateArgs: AlvoriaLoginNhsSplashRoute = remember(entry) {
            // getBackStackEntry returns the topmost entry for this route and throws if there is
            // none; remember(entry) re-reads it only when the composed entry changes.
            navController
                .getBackStackEntry<AlvoriaLoginNhsSplashRoute>().toRoute<AlvoriaLoginNhsSplashRoute>()
        }

        // Nothing is drawn while no ViewModelStoreOwner is provided. onContinue pops the splash
        // before opening the nested graph with the same three arguments, so going back from the
        // login form skips the splash.
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            NHSLoginSplashScreen(
                viewModel = nhsLoginSplashViewModel(
                    alvoriaFeature = AlvoriaFeature.route(navigateArgs.feature),
                    viewModelStoreOwner = viewModelStoreOwner,
                ),
                onContinue = {
                    navController.popBackStack()
                    navController.navigate(
                        route = NavRouteAlvoriaNhsLogin(
                            feature = navigateArgs.feature,
                            gp = navigateArgs.gp,
                            conversationUrl = navigateArgs.conversationUrl,
                        ),
                    )
                },
                onBack = {
                    navController.navigateUp()
                },
            )
        }
    }

    // The graph route holds the arguments for every destination inside it, so it needs the same
    // GPContact typeMap as the splash route.
    navigation<NavRouteAlvoriaNhsLogin>(
        startDestination = NHSLoginRoute,
        typeMap = mapOf(
            typeOf<GPContact>() to GPContactNavType,
        ),
    ) {
        composable<NHSLoginRoute> { entry ->
            val navigateArgs: NavRouteAlvoriaNhsLogin = remember(entry) {
                // NHSLoginRoute carries no arguments of its own, so they are read from the
                // enclosing NavRouteAlvoriaNhsLogin graph entry. getBackStackEntry throws if that
                // entry is not on the back stack.
                navController
                    .getBackStackEntry<NavRouteAlvoriaNhsLogin>().toRoute<NavRouteAlvoriaNhsLogin>()
            }

            // The raw argument is URL-decoded first and then parsed as a JSON string literal;
            // Json.decodeFromString throws if the decoded text is not a valid JSON string.
            val encodedConversationUrl = remember {
                // Values of two characters or fewer are not decoded and give an empty URL; for
                // example, a bare pair of quote marks has length 2 and falls through to the else
                // branch.
                if (navigateArgs.conversationUrl.length > 2) {
                    Json.decodeFromString<String>(
                        URLDecoder.decode(navigateArgs.conversationUrl, "utf-8"),
                    )
                } else {
                    ""
                }
            }
            // The remember blocks here have no key, so they are computed once for as long as this
            // destination stays in composition.
            val feature = remember { AlvoriaFeature.route(navigateArgs.feature) }
            // A GP whose id is 0 or negative becomes null, so callers and the view model get null
            // rather than that contact.
            val gpArg = remember { navigateArgs.gp.takeIf { it.id > 0 } }

            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                NHSLoginScreen(
                    viewModel = nhsLoginViewModel(
                        alvoriaConversationUrl = encodedConversationUrl,
                        disableBackButton = false,
                        alvoriaFeature = AlvoriaFeature.route(navigateArgs.feature),
                        viewModelStoreOwner = viewModelStoreOwner,
                    ),
                    onBack = { navController.navigateUp() },
                    onLoginSuccess = {
                        if (feature == AlvoriaFeature.AUTH || feature == AlvoriaFeature.BANNER || userPreferences.completedAlvoriaLogin()) {
                            // For the AUTH or BANNER features, or once completedAlvoriaLogin
                            // reports true, the completion screen is skipped and the caller is
                            // told the flow ended at NHSLoginRoute.
                            onSuccess(
                                gpArg,
                                feature,
                                NHSLoginRoute,
                            )
                        } else {
                            // The user has not completed the login before, so the flow goes on to
                            // the completion screen.
                            navController.navigate(route = AlvoriaLoginNhsCompleteRoute) {
                                // The inclusive pop takes the login form off the stack, so back
                                // from the completion screen does not reopen the form.
                                popUpTo(NHSLoginRoute) { inclusive = true }
                            }
                        }
                    },
                    onLoginSuccessNoOrganisation = {
                        navController.navigate(route = AlvoriaLoginNhsCompleteNoOrganisationRoute) {
                            // The inclusive pop removes the login form here too, for the same
                            // reason as on the completion path.
                            popUpTo(NHSLoginRoute) { inclusive = true }
                        }
                    },
                    onGoToConversation = onGoToConversation,
                    onBypassAlvoriaConnection = {
                        if (feature == AlvoriaFeature.AUTH || feature == AlvoriaFeature.BANNER || userPreferences.completedAlvoriaLogin()) {
                            // Bypassing the connection uses the same rule as a successful login to
                            // choose between the caller's onSuccess and the completion screen.
                            onSuccess(
                                gpArg,
                                feature,
                                NHSLoginRoute,
                            )
                        } else {
                            // This is the same completion path that a successful login takes.
                            navController.navigate(route = AlvoriaLoginNhsCompleteRoute) {
                                // As on the login-success path, the form is popped inclusively.
                                popUpTo(NHSLoginRoute) { inclusive = true }
                            }
                        }
                    },
                    snackbarHostState = snackbarHostState,
                )
            }
        }

        // The completion screen has no arguments of its own; it reads feature and GP from the
        // enclosing graph route.
        composable<AlvoriaLoginNhsCompleteRoute> { entry ->
            val navigateArgs: NavRouteAlvoriaNhsLogin = remember(entry) {
                // This throws if the NavRouteAlvoriaNhsLogin entry is not on the back stack.
                navController
                    .getBackStackEntry<NavRouteAlvoriaNhsLogin>().toRoute<NavRouteAlvoriaNhsLogin>()
            }

            val feature = remember { AlvoriaFeature.route(navigateArgs.feature) }
            val gpArg = remember { navigateArgs.gp.takeIf { it.id > 0 } }

            // Both onSuccess and onSkip call alvoriaLoginCompleted before leaving. onSuccess opens
            // organisation selection with connectOrganisation set to true and uses a default
            // GPContact() when gpArg is null.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                AlvoriaLoginCompleteScreen(
                    viewModel = alvoriaLoginCompleteViewModel(
                        gpContact = gpArg,
                        alvoriaFeature = feature,
                        viewModelStoreOwner = viewModelStoreOwner,
                    ),
                    onSuccess = {
                        userPreferences.alvoriaLoginCompleted()
                        navController.navigate(
                            route = NavRouteAlvoriaSelectOrganisation(
                                gp = gpArg ?: GPContact(),
                                connectOrganisation = true,
                                alvoriaFeatureRoute = feature.value,
                            ),
                        ) {
                            // Popping the completion screen inclusively means back from
                            // organisation selection does not return here.
                            popUpTo(AlvoriaLoginNhsCompleteRoute) { inclusive = true }
                        }
                    },
                    onSkip = {
                        userPreferences.alvoriaLoginCompleted()
                        onSuccess(
                            gpArg,
                            feature,
                            AlvoriaLoginNhsCompleteRoute,
                        )
                    },
                    onBack = {
                        navController.navigateUp()
                    },
                )
            }
        }

        // Unlike the other destinations, this screen is drawn without a ViewModelStoreOwner check
        // and does not update userPreferences.
        composable<AlvoriaLoginNhsCompleteNoOrganisationRoute> { entry ->
            val navigateArgs: NavRouteAlvoriaNhsLogin = remember(entry) {
                navController
                    .getBackStackEntry<NavRouteAlvoriaNhsLogin>().toRoute<NavRouteAlvoriaNhsLogin>()
            }

            val feature = remember { AlvoriaFeature.route(navigateArgs.feature) }
            val gpArg = remember { navigateArgs.gp.takeIf { it.id > 0 } }

            // onCreateNew opens organisation selection with connectOrganisation set to false,
            // which is the only difference in arguments from the completion screen's onSuccess
            // path.
            AlvoriaLoginCompleteNoOrganisationSplashScreen(
                onCreateNew = {
                    navController.navigate(
                        route = NavRouteAlvoriaSelectOrganisation(
                            gp = gpArg ?: GPContact(),
                            connectOrganisation = false,
                            alvoriaFeatureRoute = feature.value,
                        ),
                    ) {
                        // The no-organisation splash is popped inclusively, so back from
                        // organisation selection skips it.
                        popUpTo(AlvoriaLoginNhsCompleteNoOrganisationRoute) { inclusive = true }
                    }
                },
                onBack = {
                    navController.navigateUp()
                },
            )
        }
    }
}
