/*
 * Shows the two-factor code entry screen for the password-login flow. It reads two routes off the
 * back stack: the login route supplies the encoded conversation URL, and the code-entry sub-route
 * supplies isMobile and contact. It then builds the view model in the current ViewModelStoreOwner
 * and wires in the back, setup-complete, no-organisation and go-to-conversation actions.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel

import java.net.URLDecoder

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Loading a [TwoFactorAuthCodeEntryScreen] onto the backstack.
 */
class AlvoriaPasswordLoginCodeEntryDestination(
    private val navController: NavController,
    private val onGoToConversation: (Long) -> Unit,
) {

    /**
     * Both routes must already be on the back stack, because getBackStackEntry throws when a route
     * is absent. With no LocalViewModelStoreOwner, nothing is shown.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Keyed on entry, so the back-stack lookup runs again only when the entry changes.
        val conversation = remember(entry) {
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>()
                .toRoute<NavRouteAlvoriaPasswordLogin>()
        }
        // The conversation URL arrives URL-encoded and JSON-encoded; short values are treated as absent.
        val conversationUrl = remember {
            // A value of two or fewer characters skips decoding and becomes "". A longer value
            // must be a JSON string literal once URL-decoded, or decodeFromString throws. This
            // remember has no key, so it runs once for the composable's lifetime.
            conversation.conversationUrl.takeIf {
                it.length > 2
            }?.let { conversationUrl ->
                Json.decodeFromString<String>(
                    URLDecoder.decode(
                        conversationUrl, "utf-8"
                    )
                )
            }.orEmpty()
        }
        // This route carries the isMobile and contact that the setup screen passed when it
        // navigated here.
        val routeToGoAfterProceeding = remember(entry) {
            navController.getBackStackEntry<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry>()
                .toRoute<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry>()
        }
        (LocalViewModelStoreOwner.current)?.let { viewModelStoreOwner ->
            return TwoFactorAuthCodeEntryScreen(
                twoFactorAuthCodeEntryViewModel(routeToGoAfterProceeding.isMobile,
                    routeToGoAfterProceeding.contact,
                    conversationUrl,
                    viewModelStoreOwner),
                navController.toBackAction(),
                navController.toSetupCompleteAction(),
                navController.toNoOrganisationAction(),
                remember(onGoToConversation) { onGoToConversation.toGoToConversationAction() },
            )
        }
    }
}
