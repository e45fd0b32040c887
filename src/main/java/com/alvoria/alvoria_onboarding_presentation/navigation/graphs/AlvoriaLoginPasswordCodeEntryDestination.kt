/*
 * Renders the two-factor code entry step of the password login flow. It reads the conversation URL
 * from the parent password-login route, and the contact and its isMobile flag from its own
 * sub-route. From these it builds the code entry view model. It then maps the screen's callbacks
 * to navigation: a entered code goes to setup complete, skipping code entry pops back, skipping
 * setup goes to login complete, and conversation links go to the caller's onGoToConversation.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.net.URLDecoder

class AlvoriaLoginPasswordCodeEntryDestination(
    private val navController: NavController,
    private val onGoToConversation: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Throws if no NavRouteAlvoriaPasswordLogin entry is on the back stack, so this screen must
        // sit inside that graph.
        val parentRoute =
            remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>()
                    .toRoute<NavRouteAlvoriaPasswordLogin>()
            }
        // Remembered without keys, so the id is decoded once and is not recomputed when
        // parentRoute is refreshed for a new backStackEntry.
        val conversationId: String =
            remember {
                // The conversation URL is URL-encoded JSON; very short values are treated as absent
                if (parentRoute.conversationUrl.length > 2) {
                    // The decoded text must be a quoted JSON string, e.g. "%22abc%22" URL-decodes
                    // to "\"abc\"" and then JSON-decodes to abc; other JSON makes this call throw.
                    Json.decodeFromString(
                        deserializer = String.serializer(),
                        string = URLDecoder.decode(parentRoute.conversationUrl, "utf-8"),
                    )
                } else ""
            }

        val route =
            remember(backStackEntry) {
                // Like the parent lookup, this throws if the code entry sub-route is not on the
                // back stack.
                navController.getBackStackEntry<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry>()
                    .toRoute<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry>()
            }

        // With no ViewModelStoreOwner in composition nothing is drawn, because the view model
        // cannot be created.
        LocalViewModelStoreOwner.current?.let {
            TwoFactorAuthCodeEntryScreen(
                model = twoFactorAuthCodeEntryViewModel(
                    isMobile = route.isMobile,
                    contact = route.contact,
                    conversationId = conversationId,
                    viewModelStoreOwner = it,
                ),
                onCodeEntered = { navController.navigate(SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete) },
                onSkipCodeEntry = { navController.popBackStack() },
                onSkipSetup = { navController.navigate(SubRouteAlvoriaPasswordLoginComplete) },
                onGoToConversationLink = { conversation -> onGoToConversation(conversation) },
            )
        }
    }
}
