package com.alvoria.alvoria.activity

import android.net.Uri
import android.os.Bundle

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.alvoria.alvoria.navigation.DeprecatedVersionRoute
import com.alvoria.alvoria.navigation.SecurityBiometricsBlockRoute
import com.alvoria.alvoria.navigation.TermsAndConditionsRoute
import com.alvoria.alvoria.navigation.clearOnboardingStackAndNavigateToHome
import com.alvoria.alvoria.navigation.graph.HomeRoute
import com.alvoria.alvoria.navigation.graph.launch
import com.alvoria.alvoria.navigation.graph.tabGraph
import com.alvoria.alvoria.navigation.navigateToTab
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.emailLogin
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.emailRouter
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.nhsLogin
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.resetPassword
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.switchWorkspace
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.joinOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.joinWorkspace
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.organisationSelect
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.confirmAccount
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.healthcareRole
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.nhsSignUp
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.notificationPromptOnboarding
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.onboardingSecuritySetup
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.signUp
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.twoFactorAuthSignUp
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.twoFactorAuthSignUpVerify
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData
import com.alvoria.alvoria_web_presentation.navigation.alvoriaWeb
import com.alvoria.admin_presentation.navigation.admin
import com.alvoria.contact_gp_presentation.navigation.contactGp
import com.alvoria.directory_monitoring_presentation.navigation.directoryMonitoring
import com.alvoria.directory_presentation.navigation.directory
import com.alvoria.home_presentation.navigation.DebugMenuRoute
import com.alvoria.hospital_switch_presentation.navigation.HospitalSearchRoute
import com.alvoria.hospital_switch_presentation.navigation.hospitalSelect
import com.alvoria.onboarding_presentation.navigation.LandingRoute
import com.alvoria.onboarding_presentation.navigation.onboarding
import com.alvoria.privacy_presentation.navigation.privacy
import com.alvoria.quick_dial_presentation.navigation.quickDial
import com.alvoria.security_presentation.pin.navigation.securityGate
import com.alvoria.security_presentation.pin.navigation.resetSecurityPin
import com.alvoria.security_presentation.pin.navigation.securitySetup
import com.alvoria.settings_presentation.navigation.changeEmail
import com.alvoria.settings_presentation.navigation.deleteAccount
import com.alvoria.settings_presentation.navigation.settings
import com.alvoria.support_presentation.navigation.support
import com.alvoria.support_presentation.navigation.SupportRoute

/**
 * Implements NavGraphBuilder.() -> Unit, so an instance can be passed wherever a nav graph builder
 * lambda is expected. Invoking it registers every destination. The MutableState flags are shared
 * with the caller, which observes them.
 */
internal class MainNavGraphBuilder(
    private val paddingValues: PaddingValues,
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
    private val saveableStateHolder: SaveableStateHolder,
    private val snackbarHostState: SnackbarHostState,
    private val activity: MainActivity,
    private val verifyAlvoriaEmail: AlvoriaVerifyEmailData,
    private val launchData: Uri?,
    private val notificationBundle: Bundle,
    private val isLaunchComplete: MutableState<Boolean>,
    private val isWorkspaceSwitcherOpen: MutableState<Boolean>,
    private val isDirectorySwitcherOpen: MutableState<Boolean>,
    private val onboardingCompletion: () -> Unit
) : NavGraphBuilder.() -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) = navGraphBuilder.run {
        // Launch destination. handleLaunchAction runs as its callback, so launch routing happens
        // only when that destination calls it.
        launch(paddingValues, ::handleLaunchAction)

        // The two switcher callbacks only set shared flags to true. Whoever observes
        // isWorkspaceSwitcherOpen and isDirectorySwitcherOpen shows the switcher, and must reset
        // the flag.
        tabGraph(
            navController = navController,
            innerPadding = innerPadding,
            saveableStateHolder = saveableStateHolder,
            snackbarHostState = snackbarHostState,
            openWorkspaceSwitcher = { isWorkspaceSwitcherOpen.value = true },
            openDirectorySwitcher = { isDirectorySwitcherOpen.value = true },
            openAlvoriaWeb = ::openAlvoriaWeb,
            popBackStack = { activity.handlePopBackStack(navController) },
            openDirectory = { navController.navigateToTab(DirectoryRoute) },
            changeTab = { navController.navigateToTab(HomeRoute) }
        )

        // getStarted clears the onboarding stack before going home, so back cannot return to
        // onboarding screens.
        onboarding(
            navController = navController,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding,
            supportRoute = SupportRoute,
            getStarted = {
                navController.clearOnboardingStackAndNavigateToHome()
            },
            openHospitalSearch = { navController.navigate(route = HospitalSearchRoute) },
            openLogin = {
                navController.navigate(route = OnboardingLoginRoute)
            },
            openSignUp = {
                navController.navigate(route = SignUpRoute)
            }
        )

        // The trailing lambda navigates to RequestAccessRoute, pushing it on top of the hospital
        // selection screens.
        hospitalSelect(
            navController = navController,
            snackbarHostState = snackbarHostState,
            hospitalAccessRepository = activity.hospitalAccessRepository,
            innerPadding = innerPadding
        ) {
            navController.navigate(RequestAccessRoute)
        }

        // onUpdate leaves the app for the store. The screen itself offers no way onward.
        composable<DeprecatedVersionRoute> {
            DeprecatedVersionScreen(
                innerPadding = innerPadding,
                onUpdate = { activity.openAppStore() }
            )
        }

        composable<TermsAndConditionsRoute> {
            // Errors here open DefaultErrorRoute with isNestedInAlvoriaSurface = false.
            TermsAndConditionsScreen(
                innerPadding = innerPadding,
                openErrorScreen = { navController.navigate(DefaultErrorRoute(isNestedInAlvoriaSurface = false)) },
                goToAlvoriaHome = { navController.navigate(HomeRoute) }
            )
        }

        directory(
            navController = navController,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding,
            openDirectorySwitcher = { isDirectorySwitcherOpen.value = true }
        )

        quickDial(
            navController = navController,
            innerPadding = innerPadding,
            openDirectorySwitcher = { isDirectorySwitcherOpen.value = true }
        )

        contactGp(
            navController = navController,
            innerPadding = innerPadding,
            navigateToDirectory = {
                navController.navigateToTab(DirectoryRoute)
            }
        )

        settings(
            navController = navController,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding,
            openAccountSecurity = { navController.navigate(AccountSecuritySettingsRoute) },
            openSupport = { navController.navigate(SupportRoute) },
            openPrivacy = { navController.navigate(PrivacyRoute) },
            openResetPin = { navController.navigate(ResetSecurityPinGraphRoute) },
            openSetupPin = { navController.navigate(SetupSecurityPinGraphRoute) },
            openChangeEmail = { navController.navigate(ChangeEmailRoute) },
            openSwitchWorkspace = ::openSwitchWorkspace,
            openDeleteAccount = { navController.navigate(DeleteAccountGraphRoute) }
        )

        changeEmail(
            navController = navController,
            innerPadding = innerPadding,
            snackbarHostState = snackbarHostState,
            userRepository = activity.userRepository,
            openAccountSecuritySettings = {
                navController.navigate(AccountSecuritySettingsRoute) {
                    // Removes ChangeEmailRoute and everything above it before opening account
                    // security. Back from there then skips the finished change-email screens.
                    popUpTo(ChangeEmailRoute) {
                        inclusive = true
                    }
                }
            }
        )

        admin(
            navController = navController,
            snackbarHostState = snackbarHostState,
            editAdminRepository = activity.editAdminRepository,
            innerPadding = innerPadding
        ) {
            // When the admin flow finishes, it pops a single back stack entry.
            navController.popBackStack()
        }

        // LandingRoute is handed to the delete-account graph as a route it can navigate to.
        deleteAccount(
            navController = navController,
            innerPadding = innerPadding,
            snackbarHostState = snackbarHostState,
            landingRoute = LandingRoute
        )

        support(
            innerPadding = innerPadding,
            snackbarHostState = snackbarHostState,
            navController = navController
        )

        privacy(
            navController = navController,
            innerPadding = innerPadding
        )

        securitySetup(
            navController = navController,
            innerPadding = innerPadding,
            progressState = activity.onboardingProgress
        )

        // After unlocking, chat opens HomeRoute. Notification targets are left to the activity.
        securityGate(
            navController = navController,
            innerPadding = innerPadding,
            openChat = { navController.navigate(HomeRoute) },
            openMessageNotification = { activity.openMessageNotification() },
            openTaskNotification = { activity.openTaskNotification() }
        )

        resetSecurityPin(
            navController = navController,
            innerPadding = innerPadding,
            openOriginChat = { activity.openOriginChat() }
        )

        // closeApp finishes the whole activity, not just this destination.
        composable<SecurityBiometricsBlockRoute> {
            SecurityBiometricsBlockScreen(
                innerPadding = innerPadding,
                navController = navController,
                closeApp = { activity.finish() }
            )
        }

        // Every onboarding graph below receives the same activity.onboardingProgress, so progress
        // recorded by one step is visible to the later steps.
        emailRouter(
            navController = navController,
            progressState = activity.onboardingProgress,
            innerPadding = innerPadding,
            openLogin = {
                navController.navigate(route = EmailLoginRoute)
            },
            openSignUp = {
                navController.navigate(route = SignUpRoute)
            }
        )

        // As with nhsLogin, a completed login clears the onboarding stack, so back from home does
        // not reopen login.
        emailLogin(
            navController = navController,
            progressState = activity.onboardingProgress,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding,
            onLoginComplete = {
                navController.clearOnboardingStackAndNavigateToHome()
            }
        )

        signUp(
            navController = navController,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding,
            progressState = activity.onboardingProgress,
            openLogin = {
                navController.navigate(route = EmailLoginRoute)
            }
        )

        nhsLogin(
            navController = navController,
            progressState = activity.onboardingProgress,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding,
            onLoginComplete = {
                navController.clearOnboardingStackAndNavigateToHome()
            }
        )

        // navigateToPrivacy only calls onboardingCompletion. It does not navigate to PrivacyRoute
        // here.
        nhsSignUp(
            navController = navController,
            progressState = activity.onboardingProgress,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding,
            navigateToPrivacy = { onboardingCompletion() }
        )

        organisationSelect(
            navController = navController,
            snackbarHostState = snackbarHostState,
            progressState = activity.onboardingProgress,
            innerPadding = innerPadding
        )

        // Ends onboarding through the same onboardingCompletion callback as nhsSignUp.
        onboardingSecuritySetup(
            navController = navController,
            innerPadding = innerPadding,
            progressState = activity.onboardingProgress,
            alvoriaUserRepository = activity.alvoriaUserRepository,
            navigateToNextStep = { onboardingCompletion() }
        )

        resetPassword(
            navController = navController,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding
        )

        healthcareRole(
            navController = navController,
            innerPadding = innerPadding,
            progressState = activity.onboardingProgress
        )

        notificationPromptOnboarding(
            navController = navController,
            progressState = activity.onboardingProgress,
            innerPadding = innerPadding
        )

        // Receives the constructor's verifyAlvoriaEmail, not the activity's current value.
        confirmAccount(
            navController = navController,
            progressState = activity.onboardingProgress,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding,
            verifyAlvoriaEmailData = verifyAlvoriaEmail
        )

        switchWorkspace(
            navController = navController,
            innerPadding = innerPadding
        )

        joinWorkspace(
            navController = navController,
            innerPadding = innerPadding
        )

        joinOrganisation(
            navController = navController,
            innerPadding = innerPadding
        )

        twoFactorAuthSignUp(
            navController = navController,
            innerPadding = innerPadding,
            progressState = activity.onboardingProgress
        )

        twoFactorAuthSignUpVerify(
            navController = navController,
            innerPadding = innerPadding,
            onboardingProgressState = activity.onboardingProgress
        )

        // The VoIP help page reuses WebAddressRoute, the same destination openAlvoriaWeb uses.
        directoryMonitoring(
            navController = navController,
            openVoipHelpPage = {
                navController.navigate(
                    route = WebAddressRoute(
                        addressToLoad = VoipAndroidHelp.url
                    )
                )
            },
            innerPadding = innerPadding
        )

        alvoriaWeb(
            navController = navController,
            snackbarHostState = snackbarHostState,
            innerPadding = innerPadding
        )

        // Registered with no condition in this builder. It is reached only by navigating to
        // DebugMenuRoute.
        composable<DebugMenuRoute> {
            DebugMenuScreen(
                innerPadding = innerPadding,
                navController = navController
            )
        }
    }

    /**
     * Resolves the launch action from three inputs: the notification navigation (which may be
     * null), the launch Uri (which may be null) and the notification bundle. isLaunchComplete is
     * set to true after the action is resolved but before it runs. If handleAction throws, the
     * flag therefore stays true.
     */
    private fun handleLaunchAction(notificationNavigation: NotificationNavigation?) {
        val actionToHandle =
            activity.getLaunchAction(
                notificationNavigation = notificationNavigation,
                launchData = launchData,
                notificationBundle = notificationBundle
            )
        isLaunchComplete.value = true

        // Reads verifyAlvoriaEmailData from the activity at call time, not the verifyAlvoriaEmail
        // value passed to the constructor.
        actionToHandle.handleAction(
            navController = navController,
            verifyAlvoriaEmailData = activity.verifyAlvoriaEmailData
        )
    }

    /**
     * Every in-app web page goes through WebAddressRoute with the given address.
     */
    private fun openAlvoriaWeb(addressToLoad: String) {
        navController.navigate(
            route = WebAddressRoute(
                addressToLoad = addressToLoad
            )
        )
    }

    /**
     * Opens workspace switching with workspaceGuid set to null. Only nextPage is forwarded.
     */
    private fun openSwitchWorkspace(nextPage: NextPage) {
        navController.navigate(
            route = AlvoriaSwitchWorkspaceRoute(
                workspaceGuid = null,
                nextPage = nextPage
            )
        )
    }
}
