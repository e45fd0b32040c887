/*
 * Renders the password login destination and decides where a successful login leads. Route
 * arguments are read from the NavRouteAlvoriaPasswordLogin back stack entry and become a feature,
 * a conversation id and an optional GP, which feed the view model and screen. On success, login
 * completion is recorded first; without a GP the user moves to organisation selection, otherwise
 * onSuccess gets the GP, feature and SubRouteAlvoriaPasswordLoginComplete.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

import com.alvoria.alvoria_onboarding_presentation.login.password.PasswordLoginScreen
import com.alvoria.alvoria_onboarding_presentation.login.password.PasswordLoginViewModel
import com.alvoria.alvoria_onboarding_presentation.login.password.passwordLoginViewModel
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

import java.net.URLDecoder

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Implements the composable content function type for an AnimatedContentScope and
 * NavBackStackEntry, so an instance can be passed directly as that lambda.
 */
internal class AlvoriaLoginPasswordContent(
    private val navController: NavController,
    private val onGoToConversation: (Long) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val userPreferences: UserPreferences,
    private val onSuccess: (gp: GPContact?, feature: AlvoriaFeature, nextRoute: Any?) -> Unit,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Keyed on the entry so it is reread when the entry changes; getBackStackEntry throws if
        // no NavRouteAlvoriaPasswordLogin entry is on the back stack.
        val navData = remember(backStackEntry) {
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>().toRoute<NavRouteAlvoriaPasswordLogin>()
        }

        val feature = remember { AlvoriaFeature.route(navData.feature) }

        // The argument is URL-decoded as UTF-8 and then parsed as a JSON string, so %22abc%22
        // becomes "abc" and then abc; values of two characters or fewer give an empty id, and
        // malformed JSON throws.
        val conversationId = remember {
            if (navData.conversationUrl.length > 2) {
                val json = Json.Default
                json.decodeFromString(
                    deserializer = String.serializer(),
                    URLDecoder.decode(navData.conversationUrl, "utf-8")
                )
            } else ""
        }

        // An id of zero or below counts as no GP, and that null sends a successful login to
        // organisation selection.
        val gp = remember {
            if (navData.gp.id > 0) navData.gp else null
        }

        // Nothing is drawn when no ViewModelStoreOwner is available, since the view model needs
        // one.
        LocalViewModelStoreOwner.current?.let { owner ->

            val viewModel: PasswordLoginViewModel = passwordLoginViewModel(
                feature = feature,
                conversationId = conversationId,
                owner
            )

            // Callbacks are positional; apart from the success handler they navigate up, forward
            // an id to onGoToConversation, or do nothing.
            PasswordLoginScreen(
                viewModel,
                { navController.navigateUp() },
                // called once the login has succeeded
                {
                    userPreferences.alvoriaLoginCompleted()
                    if (gp == null) {
                        // With no GP known, selection starts from a blank GPContact and asks for
                        // availability to be fetched.
                        navController.navigate(
                            route = NavRouteAlvoriaSelectOrganisation(
                                feature = feature.value,
                                fetchAvailability = true,
                                gp = GPContact()
                            )
                        ) {
                            // Pops the password login entry so back does not return to the
                            // password screen.
                            popUpTo(backStackEntry.destination.id) {
                                inclusive = true
                            }
                        }
                    } else {
                        // Where the flow goes next is up to onSuccess, which receives the
                        // sub-route as nextRoute.
                        onSuccess(gp, feature, SubRouteAlvoriaPasswordLoginComplete)
                    }
                },
                { navController.navigateUp() },
                { navController.navigateUp() },
                { navController.navigateUp() },
                { _ -> navController.navigateUp() },
                {},
                { onGoToConversation(it) },
                {},
                {},
                { navController.navigateUp() },
                {},
                snackbarHostState
            )
        }
    }
}
