package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.NavRouteAlvoriaLoginSplash
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.NavRouteAlvoriaPasswordLogin
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteJoinWorkspace
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteJoinNewWorkspace
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteOrganisationSelect
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaLoginNhsSplashRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaAuthUnknownAccountStatus
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType
import kotlin.reflect.typeOf

/**
 * Hosts the routes the app's AlvoriaOnboardingRouter returns when another feature (home banner,
 * message GP) asks for sign-in (O14). Those routes belong to the older graph generation, whose
 * graphs stay out of the build; each one here forwards at once to the live flow for the same step
 * and takes itself off the back stack:
 *  - organisation missing → organisation select; workspace missing → join workspace;
 *  - no account → the sign-up email router;
 *  - account found (password or NHS), login splash or unknown status → the login email router,
 *    which picks NHS or password from the address entered.
 * The feature, GP contact and conversation link the routes carry are not passed on: the live
 * flows end in the callbacks the app gives them.
 */
fun NavGraphBuilder.featureAuthRoutes(navController: NavController) {
    val gpTypeMap = mapOf(typeOf<GPContact>() to GPContactNavType)

    composable<NavRouteAlvoriaSelectOrganisation>(typeMap = gpTypeMap) { entry ->
        ForwardTo(navController, entry, featureAuthTarget(entry.toRoute<NavRouteAlvoriaSelectOrganisation>()))
    }
    composable<NavRouteJoinWorkspace> { entry ->
        ForwardTo(navController, entry, featureAuthTarget(NavRouteJoinWorkspace))
    }
    composable<NavRouteCreateAccount>(typeMap = gpTypeMap) { entry ->
        ForwardTo(navController, entry, featureAuthTarget(entry.toRoute<NavRouteCreateAccount>()))
    }
    composable<NavRouteAlvoriaAuthUnknownAccountStatus>(typeMap = gpTypeMap) { entry ->
        ForwardTo(navController, entry, featureAuthTarget(entry.toRoute<NavRouteAlvoriaAuthUnknownAccountStatus>()))
    }
    composable<NavRouteAlvoriaLoginSplash> { entry ->
        ForwardTo(navController, entry, featureAuthTarget(entry.toRoute<NavRouteAlvoriaLoginSplash>()))
    }
    composable<NavRouteAlvoriaPasswordLogin>(typeMap = gpTypeMap) { entry ->
        ForwardTo(navController, entry, featureAuthTarget(entry.toRoute<NavRouteAlvoriaPasswordLogin>()))
    }
    composable<AlvoriaLoginNhsSplashRoute>(typeMap = gpTypeMap) { entry ->
        ForwardTo(navController, entry, featureAuthTarget(entry.toRoute<AlvoriaLoginNhsSplashRoute>()))
    }
}

/**
 * The live route that stands for a route the onboarding router returns.
 */
internal fun featureAuthTarget(route: Any): Any =
    when (route) {
        is NavRouteAlvoriaSelectOrganisation ->
            NavRouteOrganisationSelect(isSignUp = false, isSwitch = route.isSwitch)
        is NavRouteJoinWorkspace -> NavRouteJoinNewWorkspace
        is NavRouteCreateAccount -> EmailRouterSignUpRoute
        else -> EmailRouterLoginRoute
    }

/**
 * Navigates once to [target] and pops the forwarding entry, so Back does not land on it again.
 */
@Composable
private fun ForwardTo(navController: NavController, entry: NavBackStackEntry, target: Any) {
    LaunchedEffect(entry) {
        navController.navigate(target) {
            popUpTo(entry.destination.id) { inclusive = true }
        }
    }
}
