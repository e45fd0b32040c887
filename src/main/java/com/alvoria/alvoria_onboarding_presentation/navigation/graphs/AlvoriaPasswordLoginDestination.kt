/*
 * Renders the password login screen for one navigation entry and wires its view model and
 * callbacks to the NavController. Arguments are read from the NavRouteAlvoriaPasswordLogin back
 * stack entry and turned into a feature host, an optional decoded conversation URL and an optional
 * contact, each computed once and kept while this composition stays. These values feed the view
 * model factory and TriggerWhateverLogic. The screen's outcome callbacks navigate to two-factor
 * setup, the no-organisation screen or account confirmation, and each of those three pops the
 * login sub-route inclusively.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

import com.alvoria.alvoria_onboarding_presentation.login.password.PasswordLoginScreen
import com.alvoria.alvoria_onboarding_presentation.login.password.passwordLoginViewModel
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaPasswordLoginConfirmAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

import java.net.URLDecoder

import kotlinx.serialization.json.Json

class AlvoriaPasswordLoginDestination(
    private val navController: NavController,
    private val onGoToConversation: (Long) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val userPreferences: UserPreferences,
    private val onSuccess: (contact: GPContact?, feature: AlvoriaFeature, any: Any?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Keyed on entry so the arguments are re-read for a new back stack entry; the lookup
        // targets the NavRouteAlvoriaPasswordLogin entry rather than entry itself, and the
        // navigation library throws if that route is not on the back stack.
        val navRoute = remember(entry) {
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>().toRoute<NavRouteAlvoriaPasswordLogin>()
        }
        val featureHost = remember {
            AlvoriaFeature.route(navRoute.feature)
        }
        // The conversation URL arrives as a URL-encoded JSON string
        val conversationUrl = remember {
            when {
                // Values of two characters or fewer count as no URL and give an empty string;
                // longer ones are URL-decoded as UTF-8, then parsed as a JSON string literal.
                navRoute.conversationUrl.length > 2 -> {
                    Json.decodeFromString<String>(URLDecoder.decode(navRoute.conversationUrl, "utf-8"))
                }

                else -> ""
            }
        }
        val contact = remember {
            // A contact id of zero or below means no contact, so null reaches
            // TriggerWhateverLogic.
            when {
                navRoute.gp.id > 0 -> navRoute.gp
                else -> null
            }
        }

        // Without a ViewModelStoreOwner in the composition nothing is drawn, since the view model
        // has no owner to be scoped to.
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            PasswordLoginScreen(
                viewModel = passwordLoginViewModel(
                    feature = featureHost,
                    conversationUrl = conversationUrl,
                    viewModelStoreOwner = viewModelStoreOwner
                ),
                goBack = { navController.navigateUp() },
                triggerWhateverLogic = TriggerWhateverLogic(
                    userPreferences = userPreferences,
                    onSuccess = onSuccess,
                    contact = contact,
                    feature = featureHost,
                    navController = navController
                ),
                authenticateWhateverLogic = AuthenticateWhateverLogic(navController),
                goToPasswordLoginCompleteTwoFactorSetup = {
                    with(navController) {
                        navigate(route = SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupRegister) {
                            // The inclusive pop removes the login sub-route as well, so going back
                            // from two-factor setup skips the login form.
                            popUpTo(SubRouteAlvoriaPasswordLoginLogin, AlvoriaLoginPasswordPopUpInclusive)
                        }
                    }
                },
                goToPasswordLoginCompleteNoOrganisation = {
                    with(navController) {
                        navigate(route = SubRouteAlvoriaPasswordLoginCompleteNoOrganisation) {
                            popUpTo(SubRouteAlvoriaPasswordLoginLogin, AlvoriaLoginPasswordPopUpInclusive)
                        }
                    }
                },
                goToAlvoriaConfirmAccount = { userEmail ->
                    with(navController) {
                        // Carries the feature value and the email reported by the screen into the
                        // confirm account route.
                        navigate(
                            route = NavRouteAlvoriaPasswordLoginConfirmAccount(
                                feature = featureHost.value,
                                email = userEmail,
                            )
                        ) {
                            popUpTo(SubRouteAlvoriaPasswordLoginLogin, AlvoriaLoginPasswordPopUpInclusive)
                        }
                    }
                },
                goToConversation = remember(onGoToConversation) {
                    { conversationId ->
                        onGoToConversation(conversationId)
                    }
                },
                snackbarHostState = snackbarHostState,
            )
        }
    }
}
