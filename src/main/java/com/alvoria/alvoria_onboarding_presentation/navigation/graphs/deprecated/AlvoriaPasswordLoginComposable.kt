/*
 * Builds the two-factor steps of the password login navigation graph, reading the feature, GP
 * contact and conversation URL from the NavRouteAlvoriaPasswordLogin entry's route. The extension
 * function shows the code entry screen, and the class shows the setup complete screen. Each
 * branches on the feature: it either records login completion and moves to
 * SubRouteAlvoriaPasswordLoginComplete, or hands control back through onSuccess. Forward
 * navigation pops the current sub-route inclusively, so Back cannot return to it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel
import com.alvoria.alvoria_onboarding_presentation.two_fa.complete.TwoFactorAuthSetupCompleteScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact
import java.net.URLDecoder
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Composable
fun AnimatedContentScope.AlvoriaPasswordLoginComposable(
    entry: NavBackStackEntry,
    navController: NavController,
    onGoToConversation: (gpId: Long) -> Unit,
    userPreferences: UserPreferences,
    onSuccess: (
        destinationGp: GPContact?,
        feature: AlvoriaFeature,
        // TODO: make a type for this
        routeFrom: Any
    ) -> Unit
) {
    // Arguments are read from the password login graph's own back stack entry
    val route = remember(entry) {
        // NavController.getBackStackEntry throws if no NavRouteAlvoriaPasswordLogin entry is on
        // the back stack, so this destination must sit inside that graph.
        navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>().toRoute<NavRouteAlvoriaPasswordLogin>()
    }
    val feature = remember { AlvoriaFeature.route(route.feature) }
    val destinationGP = remember {
        // A GP id of zero or less means no destination, so the contact becomes null.
        if (route.gp.id > 0) {
            return@remember route.gp
        } else {
            return@remember null
        }
    }
    val conversationUrl = remember {
        // Values of two characters or fewer give "". Otherwise the value is URL-decoded as UTF-8,
        // then parsed as a JSON string literal. For example, %22abc%22 becomes "abc" with quotes,
        // then abc. Malformed input throws during composition.
        if (route.conversationUrl.length > 2) {
            return@remember Json.decodeFromString<String>(
                URLDecoder.decode(
                    route.conversationUrl,
                    "utf-8"
                )
            )
        } else {
            return@remember ""
        }
    }

    // Without a ViewModelStoreOwner in composition, nothing is rendered.
    LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
        val viewModel = twoFactorAuthCodeEntryViewModel(
            false,
            phoneNumber = "",
            redirectUrl = conversationUrl,
            viewModelStoreOwner = viewModelStoreOwner
        )
        val navigateUp: () -> Unit = { navController.navigateUp() }
        val onSuccessNavigate = {
            when {
                // Only a first-time login for a feature other than AUTH or BANNER records
                // completion and shows the complete screen. Otherwise the caller gets the splash
                // route as the origin.
                !userPreferences.completedAlvoriaLogin()
                    && feature != AlvoriaFeature.AUTH
                    && feature != AlvoriaFeature.BANNER -> {
                    userPreferences.alvoriaLoginCompleted()
                    navController.navigate(SubRouteAlvoriaPasswordLoginComplete) {
                        // Inclusive popUpTo removes the splash entry and everything above it,
                        // including code entry.
                        popUpTo(SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash) { inclusive = true }
                    }
                }

                else -> {
                    onSuccess(destinationGP, feature, SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash)
                }
            }
        }

        // When there is no organisation, the no-organisation screen is shown and userPreferences
        // is not updated.
        val onSuccessNavigateError = {
            navController.navigate(SubRouteAlvoriaPasswordLoginCompleteNoOrganisation) {
                popUpTo(SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash) { inclusive = true }
            }
        }
        // Keyed on the callback, this lambda keeps the same instance across recompositions until
        // the caller passes a new callback.
        val onGoToConversation = remember(onGoToConversation) {
            { gpId: Long -> onGoToConversation(gpId) }
        }
        TwoFactorAuthCodeEntryScreen(
            state = viewModel,
            navigateUp,
            onSuccess = onSuccessNavigate,
            onSuccessNoOrganisation = onSuccessNavigateError,
            onGoToConversation = onGoToConversation
        )
    }
}

/**
 * Renders the setup complete step. Unlike the code entry function, it records completion for every
 * feature except AUTH and BANNER without first checking completedAlvoriaLogin.
 */
class AlvoriaPasswordLoginComposable(
    private val navController: NavController,
    private val onSuccess: (gpContact: GPContact?, feature: AlvoriaFeature, route: Any) -> Unit,
    private val userPreferences: UserPreferences
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The route arguments live on the password login graph entry, not on this destination
        val route = remember(backStackEntry) {
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>().toRoute<NavRouteAlvoriaPasswordLogin>()
        }
        val parsedFeature: AlvoriaFeature = remember { route.feature.let(AlvoriaFeature::route) }
        // takeIf yields null for ids of zero or less, which matches the code entry screen's rule.
        val parsedGpContact = remember { route.gp.takeIf { it.id > 0L } }
        // Back presses are consumed, so the flow can only be left through the screen's continue
        // action.
        BackHandler {
            // Do nothing - finish the flow
        }
        TwoFactorAuthSetupCompleteScreen {
            // AUTH and BANNER skip the completion flag and return to the caller, with the setup
            // complete route as the origin.
            if (parsedFeature == AlvoriaFeature.AUTH || parsedFeature == AlvoriaFeature.BANNER) {
                // kick back to caller
                onSuccess(parsedGpContact, parsedFeature, SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete)
            } else {
                userPreferences.alvoriaLoginCompleted()
                navController.navigate(SubRouteAlvoriaPasswordLoginComplete) {
                    this.popUpTo(SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete) {
                        inclusive = true
                    }
                }
            }
        }
    }
}
