/*
 * Builds the app's whole navigation graph: mainActivityNavGraph copies its arguments into a
 * MainNavGraphBuilder and invokes it at once on the receiving NavGraphBuilder, which registers the
 * launch destination, the tab graph and each feature graph in turn. Links between graphs are not
 * hard-wired into the graphs here but passed in as callback objects or lambdas built from the
 * shared NavHostController, the activity and the caller's MutableState flags. The builder instance
 * is used for one call only, but the callbacks it creates keep references to the controller, the
 * activity and those flags for as long as the graph lives. Two paddings are held: paddingValues
 * goes only to the launch destination, and innerPadding goes to every other graph that takes a
 * padding. Repositories and onboardingProgress are read off the activity each time the builder is
 * invoked, so they must already be set up by then.
 */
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
import com.alvoria.alvoria.navigation.graph.launch
import com.alvoria.alvoria.navigation.graph.tabGraph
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
import com.alvoria.alvoria_web_presentation.navigation.PatientMessageWebCompose
import com.alvoria.alvoria_web_presentation.navigation.alvoriaWeb
import com.alvoria.admin_presentation.navigation.admin
import com.alvoria.contact_gp_presentation.navigation.MessageGpRoute
import com.alvoria.contact_gp_presentation.navigation.UserMessageGpUnavailableRoute
import com.alvoria.contact_gp_presentation.navigation.contactGp
import com.alvoria.directory_monitoring_presentation.navigation.directoryMonitoring
import com.alvoria.directory_presentation.navigation.directory
import com.alvoria.home_presentation.navigation.DebugMenuRoute
import com.alvoria.hospital_switch_presentation.navigation.hospitalSelect
import com.alvoria.onboarding_presentation.navigation.onboarding
import com.alvoria.patient_search_presentation.navigation.patientMessage
import com.alvoria.patient_search_presentation.navigation.patientSearch
import com.alvoria.privacy_presentation.navigation.privacy
import com.alvoria.quick_dial_presentation.navigation.quickDial
import com.alvoria.security_presentation.pin.navigation.securityGate
import com.alvoria.security_presentation.pin.navigation.resetSecurityPin
import com.alvoria.security_presentation.pin.navigation.securitySetup
import com.alvoria.settings_presentation.navigation.DeleteAccountReasonRoute
import com.alvoria.settings_presentation.navigation.NavRouteDeleteAccount
import com.alvoria.settings_presentation.navigation.changeEmail
import com.alvoria.settings_presentation.navigation.deleteAccount
import com.alvoria.settings_presentation.navigation.NavRouteResetSecurityPin
import com.alvoria.settings_presentation.navigation.resetSecurityPinNavGraph
import com.alvoria.settings_presentation.navigation.securitySettingsNavGraph
import com.alvoria.settings_presentation.navigation.settings
import com.alvoria.support_presentation.navigation.support
import com.alvoria.support_presentation.navigation.SupportRoute

/**
 * The NavHost builder of MainContent: it registers the launch graph, the tabs and every feature
 * graph the app navigates to.
 */
internal fun NavGraphBuilder.mainActivityNavGraph(
    paddingValues: PaddingValues,
    navController: NavHostController,
    innerPadding: PaddingValues,
    saveableStateHolder: SaveableStateHolder,
    snackbarHostState: SnackbarHostState,
    activity: MainActivity,
    verifyAlvoriaEmail: AlvoriaVerifyEmailData?,
    launchData: Uri?,
    notificationBundle: Bundle?,
    isLaunchComplete: MutableState<Boolean>,
    isWorkspaceSwitcherOpen: MutableState<Boolean>,
    isDirectorySwitcherOpen: MutableState<Boolean>,
    onboardingCompletion: () -> Unit
) = MainNavGraphBuilder(
    paddingValues, navController, innerPadding, saveableStateHolder, snackbarHostState, activity, verifyAlvoriaEmail,
    launchData, notificationBundle, isLaunchComplete, isWorkspaceSwitcherOpen, isDirectorySwitcherOpen, onboardingCompletion
)(this)

/**
 * Implements (NavGraphBuilder) -> Unit, so an instance can be passed wherever a nav graph builder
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
    private val verifyAlvoriaEmail: AlvoriaVerifyEmailData?,
    private val launchData: Uri?,
    private val notificationBundle: Bundle?,
    private val isLaunchComplete: MutableState<Boolean>,
    private val isWorkspaceSwitcherOpen: MutableState<Boolean>,
    private val isDirectorySwitcherOpen: MutableState<Boolean>,
    private val onboardingCompletion: () -> Unit
) : (NavGraphBuilder) -> Unit {
    // run returns the value of its last call, the DebugMenuRoute registration, which is Unit, so
    // this expression body fits the (NavGraphBuilder) -> Unit signature, and mainActivityNavGraph
    // returns Unit too.
    override fun invoke(navGraphBuilder: NavGraphBuilder) = navGraphBuilder.run {
        // Launch destination. Once the launch screen is done, LaunchCompletedAction replaces it
        // with the initial route and hands the link and notification data to the view model.
        launch(
            paddingValues,
            LaunchCompletedAction(navController, activity, launchData, notificationBundle, isLaunchComplete)
        )

        // The tab graph gets innerPadding and the shared SaveableStateHolder, and its switcher
        // callbacks are built on the caller's isWorkspaceSwitcherOpen and isDirectorySwitcherOpen
        // flags; scribe disabled and scribe agreement rejected each get their own
        // NavigateHomeAndReloadTabs instance, built from the same controller and activity.
        tabGraph(
            navController = navController,
            paddingValues = innerPadding,
            stateHolder = saveableStateHolder,
            snackbarHostState = snackbarHostState,
            onSwitchWorkspace = OpenWorkspaceSwitcher(isWorkspaceSwitcherOpen),
            onSwitchDirectory = OpenDirectorySwitcher(isDirectorySwitcherOpen),
            onHomeRouteSelected = NavigateToHomePageOption(navController, activity),
            onScribeDisabled = NavigateHomeAndReloadTabs(navController, activity),
            onScribeInterest = NavigateToScribeForm(navController),
            onScribeAgreementRejected = NavigateHomeAndReloadTabs(navController, activity)
        )

        // A completed site-account login or sign-up clears the onboarding stack, so back cannot
        // return to onboarding screens. The main-backend logins below end onboarding as a whole.
        onboarding(
            navController = navController,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding,
            supportRoute = SupportRoute,
            onLoginSuccess = ClearOnboardingToHomeA(navController),
            onSignUpSuccess = ClearOnboardingToHomeB(navController),
            onLoginWithAlvoria = NavigateToEmailLogin(navController),
            onSignUpWithAlvoria = NavigateToEmailSignUp(navController)
        )

        // The hospital access repository is read from the activity when this builder runs, and the
        // selection callback is a NavigateHomeAfterOnboarding on the shared controller.
        hospitalSelect(
            navController = navController,
            snackbarHostState = snackbarHostState,
            hospitalAccessRepository = activity.hospitalAccessRepository,
            paddingValues = innerPadding,
            onHospitalSelected = NavigateHomeAfterOnboarding(navController)
        )

        // The screen itself offers only the store; back presses are swallowed.
        composable<DeprecatedVersionRoute> { DeprecatedVersionContent(activity, innerPadding)(this, it) }

        // The content object is built inside the destination lambda without remember, so a new one
        // is made on every recomposition, then called with the AnimatedContentScope receiver and
        // the NavBackStackEntry the composable lambda provides.
        composable<TermsAndConditionsRoute> { TermsAndConditionsNavContent(innerPadding, navController)(this, it) }

        // OpenDirectorySwitcherFirst here, OpenDirectorySwitcherSecond in quick dial and
        // OpenDirectorySwitcher in the tab graph are three separate classes, but all three are
        // built on the one isDirectorySwitcherOpen flag, so a change to that flag's handling
        // affects every entry point.
        directory(
            navController = navController,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding,
            onSwitchDirectory = OpenDirectorySwitcherFirst(isDirectorySwitcherOpen)
        )

        // Quick dial gets no snackbar host, unlike the directory graph above.
        quickDial(
            navController = navController,
            paddingValues = innerPadding,
            onSwitchDirectory = OpenDirectorySwitcherSecond(isDirectorySwitcherOpen)
        )

        // The message-GP action here goes through NavigateToMessageGpWeb, whereas the patient
        // search and patient message graphs below navigate to the native MessageGpRoute.
        contactGp(
            navController = navController,
            paddingValues = innerPadding,
            onMessageGp = NavigateToMessageGpWeb(navController)
        )

        // The native patient search (with or without a GP) and the patient details: message GP
        // opens the native conversation, message patient the web composer.
        patientSearch(
            navController = navController,
            onMessageGp = { patient -> navController.navigate(MessageGpRoute(patient, "")) },
            onMessageGpUnavailable = { navController.navigate(UserMessageGpUnavailableRoute) },
            onMessagePatient = { navController.navigate(PatientMessageWebCompose) }
        )

        // These three lambdas are copies of the ones passed to patientSearch, so a change to the
        // GP or patient messaging routes must be made in both places to keep the two entry points
        // alike.
        patientMessage(
            navController = navController,
            onMessageGp = { patient -> navController.navigate(MessageGpRoute(patient, "")) },
            onMessageGpUnavailable = { navController.navigate(UserMessageGpUnavailableRoute) },
            onMessagePatient = { navController.navigate(PatientMessageWebCompose) }
        )

        // Each settings callback is its own navigation object on the shared controller; delete
        // account is the only inline lambda, and TutorialTypeHandler is the only one that also
        // takes the activity.
        settings(
            navController = navController,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding,
            onAdminSelected = NavigateToAdmin(navController),
            onWorkspacesSelected = NavigateToSwitchWorkspace(navController),
            onPrivacySelected = NavigateToPrivacySettings(navController),
            onDeleteAccountSelected = { navController.navigate(NavRouteDeleteAccount) },
            onContactSupportSelected = NavigateToSupportFirst(navController),
            onDefaultDirectorySelected = NavigateToDefaultDirectory(navController),
            onTutorialSelected = TutorialTypeHandler(activity, navController),
            onAccountSettings = NavigateToAlvoriaAccount(navController)
        )

        // Change email reads userRepository from the activity, whereas onboardingSecuritySetup
        // below reads alvoriaUserRepository; its forgot-password path is
        // PasswordResetLogoutConfirm, not the PasswordResetLogout used by the three PIN graphs
        // further down.
        changeEmail(
            navController = navController,
            paddingValues = innerPadding,
            snackbarHostState = snackbarHostState,
            userRepository = activity.userRepository,
            onForgotPassword = PasswordResetLogoutConfirm(activity)
        )

        // Admin takes the activity's editAdminRepository, and its recent-changes action is a
        // NavigateToDirectoryModifications on the shared controller.
        admin(
            navController = navController,
            snackbarHostState = snackbarHostState,
            editAdminRepository = activity.editAdminRepository,
            paddingValues = innerPadding,
            onRecentDirectoryChangesPressed = NavigateToDirectoryModifications(navController)
        )

        // Starting over from the confirm screen returns to the reason screen.
        deleteAccount(
            navController = navController,
            paddingValues = innerPadding,
            snackbarHostState = snackbarHostState,
            deleteAccountRoute = DeleteAccountReasonRoute
        )

        // Support is registered with no callbacks of its own; onboarding is handed SupportRoute
        // and settings uses NavigateToSupportFirst to reach it.
        support(
            navController = navController,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding
        )

        // Privacy takes only the controller and innerPadding; settings opens it through
        // NavigateToPrivacySettings.
        privacy(
            navController = navController,
            paddingValues = innerPadding
        )

        // Security setup shares the one onboardingProgress object from the activity with the
        // login, sign-up and onboarding-step graphs below that take it.
        securitySetup(
            navController = navController,
            paddingValues = innerPadding,
            onboardingProgressState = activity.onboardingProgress
        )

        // Asked for when the security check is due: biometrics, else the PIN gate below.
        composable<SecurityBiometricsBlockRoute> { LaunchScreenComposable(innerPadding, navController, activity)(this, it) }

        // The PIN gate: success leaves for the requested route, used-up attempts log out, and
        // a forgotten password clears the data before the reset screen.
        securityGate(
            navController = navController,
            paddingValues = innerPadding,
            onSuccess = SecurityPinBlockHandler(navController, activity),
            onFailed = HardLogoutSecurityPinFailed(activity),
            onForgotPassword = LogoutAndNavigateToForgotPassword(activity, navController)
        )

        // PIN reset, security settings and the settings PIN-reset graph each get a separate
        // PasswordResetLogout instance built on the same activity.
        resetSecurityPin(
            navController = navController,
            paddingValues = innerPadding,
            onForgotPassword = PasswordResetLogout(activity)
        )

        // Security settings takes the activity's settingsSecurityPinRepository rather than a
        // repository passed in by the caller.
        securitySettingsNavGraph(
            navController = navController,
            securityPinRepository = activity.settingsSecurityPinRepository,
            onForgotPassword = PasswordResetLogout(activity),
            paddingValues = innerPadding
        )

        // On success the back stack is popped down to and including NavRouteResetSecurityPin, so
        // every screen of the reset flow is removed and the screen that opened it shows again; if
        // that route is not on the stack, popBackStack returns false and nothing is removed.
        resetSecurityPinNavGraph(
            navController = navController,
            onSuccess = { navController.popBackStack(NavRouteResetSecurityPin, inclusive = true) },
            onForgotPassword = PasswordResetLogout(activity),
            paddingValues = innerPadding
        )

        // The email router's two switch callbacks are NavigateToLogin and NavigateToSignUp, built
        // on the same controller.
        emailRouter(
            navController = navController,
            onboardingProgressState = activity.onboardingProgress,
            paddingValues = innerPadding,
            onLoginWithSwitch = NavigateToLogin(navController),
            onSignUpWithSwitch = NavigateToSignUp(navController)
        )

        // The main-backend logins and sign-ups end onboarding by wrapping the caller's
        // onboardingCompletion: emailLogin and nhsSignUp use InvokeOnboardingCompletionA, while
        // nhsLogin and onboardingSecuritySetup use InvokeOnboardingCompletionB.
        emailLogin(
            navController = navController,
            onboardingProgressState = activity.onboardingProgress,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding,
            onSuccess = InvokeOnboardingCompletionA(onboardingCompletion)
        )

        // Unlike the login graphs, email sign-up takes no completion callback; its continue action
        // is a NavigateToSignUpConfirmEmail on the shared controller.
        signUp(
            navController = navController,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding,
            onboardingProgressState = activity.onboardingProgress,
            onContinueWithSwitch = NavigateToSignUpConfirmEmail(navController)
        )

        // Uses the B completion wrapper, not the A wrapper used by emailLogin.
        nhsLogin(
            navController = navController,
            onboardingProgressState = activity.onboardingProgress,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding,
            onSuccess = InvokeOnboardingCompletionB(onboardingCompletion)
        )

        // Uses the A completion wrapper, like emailLogin.
        nhsSignUp(
            navController = navController,
            onboardingProgressState = activity.onboardingProgress,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding,
            onSuccess = InvokeOnboardingCompletionA(onboardingCompletion)
        )

        // Organisation select gets no callback here, only the controller, the snackbar host,
        // onboardingProgress and innerPadding.
        organisationSelect(
            navController = navController,
            snackbarHostState = snackbarHostState,
            onboardingProgressState = activity.onboardingProgress,
            paddingValues = innerPadding
        )

        // Reads alvoriaUserRepository from the activity, not the userRepository used by change
        // email, and ends onboarding through the B completion wrapper.
        onboardingSecuritySetup(
            navController = navController,
            paddingValues = innerPadding,
            onboardingProgressState = activity.onboardingProgress,
            userRepository = activity.alvoriaUserRepository,
            onSuccess = InvokeOnboardingCompletionB(onboardingCompletion)
        )

        // Reset password is registered without onboardingProgress, unlike the login graphs around
        // it.
        resetPassword(
            navController = navController,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding
        )

        // Healthcare role takes no callback, only the shared onboardingProgress.
        healthcareRole(
            navController = navController,
            paddingValues = innerPadding,
            onboardingProgressState = activity.onboardingProgress
        )

        // The notification prompt takes no callback either, only the shared onboardingProgress.
        notificationPromptOnboarding(
            navController = navController,
            onboardingProgressState = activity.onboardingProgress,
            paddingValues = innerPadding
        )

        // Receives the confirm-email link the activity was opened with, if any.
        confirmAccount(
            navController = navController,
            onboardingProgressState = activity.onboardingProgress,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding,
            deepLink = verifyAlvoriaEmail
        )

        // Settings reaches this graph through NavigateToSwitchWorkspace; it takes only the
        // controller and innerPadding.
        switchWorkspace(
            navController = navController,
            paddingValues = innerPadding
        )

        // Takes only the controller and innerPadding, with no callback.
        joinWorkspace(
            navController = navController,
            paddingValues = innerPadding
        )

        // Takes only the controller and innerPadding, with no callback.
        joinOrganisation(
            navController = navController,
            paddingValues = innerPadding
        )

        // The two-factor sign-up graph and its verify step below get the same onboardingProgress
        // object from the activity.
        twoFactorAuthSignUp(
            navController = navController,
            paddingValues = innerPadding,
            onboardingProgressState = activity.onboardingProgress
        )

        // Takes the same controller, innerPadding and onboardingProgress as the step above.
        twoFactorAuthSignUpVerify(
            navController = navController,
            paddingValues = innerPadding,
            onboardingProgressState = activity.onboardingProgress
        )

        // The edit-number action is a NavigateToEditNumber on the shared controller.
        directoryMonitoring(
            navController = navController,
            onEditNumber = NavigateToEditNumber(navController),
            paddingValues = innerPadding
        )

        // Registers the web graph, which comes from the same package as PatientMessageWebCompose,
        // the route the patient-messaging lambdas above navigate to.
        alvoriaWeb(
            navController = navController,
            snackbarHostState = snackbarHostState,
            paddingValues = innerPadding
        )

        // Reached only by navigating to DebugMenuRoute.
        composable<DebugMenuRoute> { DebugScreenComposable(innerPadding, navController)(this, it) }
    }
}
