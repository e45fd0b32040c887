/*
 * Renders the two-factor code entry screen for the password login route, building its inputs from
 * that route's arguments. The route is read from the password-login back stack entry, not from the
 * entry passed in. It is turned into a feature, an optional contact and a decoded conversation
 * URL. These feed a code-entry view model and the screen's callbacks for navigating up, completing
 * login, going to no organisation and opening a conversation. Nothing renders while no view model
 * store owner is available.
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
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact
import java.net.URLDecoder
import kotlinx.serialization.json.Json

internal class PasswordLoginRouteContent(
    private val navController: NavController,
    private val onGoToConversation: (conversationId: Long) -> Unit,
    private val userPreferences: UserPreferences,
    private val onSuccess: (
        gp: GPContact?,
        feature: AlvoriaFeature,
        isTwoFaCodeSelected: Any?,
    ) -> Unit,
) : @Composable
AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Keyed on entry so a new entry rereads the route; getBackStackEntry throws if the login
        // route is not on the stack.
        val route = remember(entry) {
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>()
                .toRoute<NavRouteAlvoriaPasswordLogin>()
        }

        // These unkeyed remembers are computed once and keep their values for as long as this
        // composition lives.
        val feature = remember { AlvoriaFeature.route(route.feature) }
        // An id of zero or below means no contact was passed, so gp becomes null.
        val gp = remember { if (route.gp.id > 0) route.gp else null }
        val conversationUrl = remember {
            // Values of two characters or fewer become empty; otherwise "%22abc%22" URL-decodes to
            // "\"abc\"", then JSON-decodes to abc.
            if (route.conversationUrl.length > 2) {
                val url = URLDecoder.decode(route.conversationUrl, "utf-8")
                Json.decodeFromString<String>(url)
            } else {
                ""
            }
        }

        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            val viewModel =
                twoFactorAuthCodeEntryViewModel(
                    isCodeSent = false,
                    codeToken = "",
                    conversationUrl = conversationUrl,
                    viewModelStoreOwner = viewModelStoreOwner
                )

            // The forwarder is remembered on its callback, so the screen keeps the same instance
            // until the callback changes.
            TwoFactorAuthCodeEntryScreen(
                viewModel,
                NavigateUpAction(navController),
                CompleteLoginAction(
                    userPreferences = userPreferences,
                    onSuccess = onSuccess,
                    gp = gp,
                    feature = feature,
                    navController = navController
                ),
                NavigateToNoOrganisationAction(navController),
                remember(onGoToConversation) { ConversationIdForwarder(onGoToConversation) },
            )
        }
    }
}
