/*
 * Builds the main activity's root Compose screen. MainContent wraps everything in a themed Surface
 * and calls a MainActivityContent instance, whose invoke lays out a Scaffold with an onboarding
 * header, bottom navigation, a snackbar host and the NavHost graph. The activity supplies the view
 * model state, repositories and handlers. Saveable flags for the cookie sheet, the workspace and
 * directory switchers and launch completion are created here and shared with the graph, the sheets
 * and the activity methods that change them. The loading screen, a bottom sheet and the prompt
 * dialog are drawn after the NavHost, so they sit on top of it.
 */
package com.alvoria.alvoria.activity

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.alvoria.alvoria.navigation.clearOnboardingStackAndNavigateToHome
import com.alvoria.alvoria.navigation.graph.NavRouteLaunch
import com.alvoria.alvoria_onboarding_presentation.navigation.route.OnboardingRouteUtil
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.PromptDialog
import com.alvoria.core_ui.state.keyboardAsState

/**
 * Entry composable; each recomposition builds a new MainActivityContent and calls its invoke
 * operator at once through the trailing parentheses.
 */
@Composable
fun MainContent(
    activity: MainActivity,
    alvoriaConfirmNavigation: AlvoriaVerifyEmailData?,
    patientMessageUri: Uri?,
    extras: Bundle?
) {
    // Fills the screen with the theme background, so any area the content leaves undrawn still
    // shows the theme colour.
    Surface(
        modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
    ) {
        MainActivityContent(activity, alvoriaConfirmNavigation, patientMessageUri, extras)()
    }
}

/**
 * Holds the activity and the three launch inputs; verifyAlvoriaEmail, launchData and
 * notificationBundle are only passed on to the navigation graph.
 */
class MainActivityContent(
    private val activity: MainActivity,
    private val verifyAlvoriaEmail: AlvoriaVerifyEmailData?,
    private val launchData: Uri?,
    private val notificationBundle: Bundle?
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The view model state is read on every recomposition; tabs, isLoading, bottomPrompt,
        // securityCompleted and prompt all steer what is drawn below.
        val state = activity.viewModel.state
        val context = LocalContext.current
        val keyboardOpen by keyboardAsState()

        val navController = rememberNavController()
        val stateHolder = rememberSaveableStateHolder()
        val snackbarHostState = remember { SnackbarHostState() }

        // Falls back to an empty string when there is no back stack entry, so no tab matches
        // unless a tab's own route is empty.
        val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route ?: ""
        // Runs during composition, so the view model receives the current destination, possibly
        // null, on every recomposition.
        activity.viewModel.setCurrentNavDestination(navController.currentBackStackEntryAsState().value?.destination)
        // The bar shows only on a tab route with the keyboard closed; for example, on a matching
        // tab route, opening the keyboard makes this false and hides the bar.
        val showBottomBar = state.tabs.find { it.tab.route.route == currentRoute } != null && !keyboardOpen
        val isOnboardingRoute = OnboardingRouteUtil.isRouteOnboarding(navController.currentBackStackEntryAsState().value?.destination)

        // Passed into the graph; the back stack is cleared and home opened before the view model
        // is told onboarding is done.
        val onboardingCompleted = {
            navController.clearOnboardingStackAndNavigateToHome()
            activity.viewModel.onboardingCompleted()
        }

        val cookiesSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Starts open only when the privacy repository reports the app is not compliant with the
        // user; rememberSaveable keeps the value across configuration changes instead of asking
        // again, and the MutableState itself is handed to activity methods that close it.
        var isCookiesSheetOpenRememberable = rememberSaveable { mutableStateOf(!activity.privacyRepository.isAppPecrCompliantWithUser()) }
        val isWorkspaceSwitcherOpenState = rememberSaveable { mutableStateOf(false) }
        val isDirectorySwitcherOpenState = rememberSaveable { mutableStateOf(false) }
        // Stays false until the graph sets it; both bottom sheets wait for it.
        val isLaunchCompleteState = rememberSaveable { mutableStateOf(false) }

        // Top and bottom system bar insets as padding, shared by the header, the graph and the
        // switcher sheet content.
        val systemBarPadding = WindowInsets.systemBars
            .only(WindowInsetsSides.Bottom + WindowInsetsSides.Top).asPaddingValues()

        // The constant key runs this once when the composable enters composition, not on each
        // recomposition, handing the launch routine the nav controller and the cookie sheet flag.
        LaunchedEffect(true) {
            activity.launchOnCreate(navController, isCookiesSheetOpenRememberable)
        }

        // Both handlers are registered again on every recomposition, each time with lambdas that
        // capture the current nav controller and activity.
        activity.logoutHandler.setUiHandler { activity.logoutUiHandler(navController) }
        activity.logoutHandler.setLoggedInDataWipedHandler { activity.loggedInDataWipedHandler() }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                OnboardingHeaderContent(isOnboardingRoute, activity, systemBarPadding, navController)()
            },
            bottomBar = {
                BottomNavContent(showBottomBar, state, navController, activity, currentRoute)()
            },
            snackbarHost = {
                SnackbarContent(snackbarHostState)()
            },
            content = { innerPadding ->
                NavHost(
                    navController,
                    startDestination = NavRouteLaunch.route,
                    modifier = Modifier,
                    builder = {
                        mainActivityNavGraph(
                            systemBarPadding,
                            navController,
                            innerPadding,
                            stateHolder,
                            snackbarHostState,
                            activity,
                            verifyAlvoriaEmail,
                            launchData,
                            notificationBundle,
                            isLaunchCompleteState,
                            isWorkspaceSwitcherOpenState,
                            isDirectorySwitcherOpenState,
                            onboardingCompleted
                        )
                    }
                )
                if (state.isLoading) {
                    // Composed after the NavHost so it covers the screen while state.isLoading is
                    // true.
                    LoadingScreen()
                }
                if (isCookiesSheetOpenRememberable.value && isLaunchCompleteState.value) {
                    // The cookie sheet takes priority: while it is open after launch, the switcher
                    // sheet in the else branch is not shown even if requested; the empty drag
                    // handle and zero insets leave layout to the sheet content.
                    ModalBottomSheet(
                        onDismissRequest = {
                            activity.cookiesDismissRequest(isCookiesSheetOpenRememberable)
                        },
                        sheetState = cookiesSheetState,
                        dragHandle = {},
                        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
                    ) {
                        // Gets the same flag state, so the sheet content can close itself.
                        CookieAgreementSheetContent(activity, isCookiesSheetOpenRememberable)
                    }
                } else if (
                    // Switcher sheets only appear once launch and security checks are done
                    (isWorkspaceSwitcherOpenState.value ||
                            isDirectorySwitcherOpenState.value ||
                            state.bottomPrompt != null) &&
                    (isLaunchCompleteState.value && state.securityCompleted)
                ) {
                    // Remembered inside the branch, so a new sheet state is created each time this
                    // branch is entered again.
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    // Dismissing calls the activity with both switcher flags so it can reset them.
                    ModalBottomSheet(
                        onDismissRequest = {
                            activity.workspaceDismissRequest(isWorkspaceSwitcherOpenState, isDirectorySwitcherOpenState)
                        },
                        sheetState = sheetState,
                        dragHandle = {},
                        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
                        content = {
                            MainActivityBottomSheetContent(
                                systemBarPadding,
                                isDirectorySwitcherOpenState,
                                snackbarHostState,
                                state,
                                context,
                                isWorkspaceSwitcherOpenState,
                                navController
                            )
                        }
                    )
                }

                val promptToShow = state.prompt
                if (promptToShow != null) {
                    // Shown whenever the state holds a prompt, independent of either sheet; text
                    // is resolved with the context, and closing is left to the prompt's own
                    // onDismiss.
                    PromptDialog(
                        title = promptToShow.title.asString(context),
                        message = promptToShow.message.asString(context),
                        externalLink = promptToShow.externalLink.asString(context),
                        actions = promptToShow.actions,
                        onExternalLinkClicked = promptToShow.onExternalLinkClicked,
                        onDismiss = promptToShow.onDismiss
                    )
                }
            }
        )
    }
}
