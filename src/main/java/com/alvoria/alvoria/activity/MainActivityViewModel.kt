package com.alvoria.alvoria.activity
import com.alvoria.alvoria.navigation.SecurityBiometricsBlockRoute

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import com.alvoria.alvoria.R
import com.alvoria.alvoria.model.MainActivityPromptData
import com.alvoria.alvoria.model.NotificationConstants
import com.alvoria.contact_gp_presentation.navigation.FailedMessagesRoute
import com.alvoria.alvoria.model.ScribeDeepLinkData
import com.alvoria.alvoria.model.UnreadMessagesNotification
import com.alvoria.alvoria.model.notification.FeaturePromptNotification
import com.alvoria.alvoria.model.notification.FeaturePromptType
import com.alvoria.alvoria.model.notification.PushNotificationType
import com.alvoria.alvoria.navigation.TabRoute
import com.alvoria.alvoria.navigation.TermsAndConditionsRoute
import com.alvoria.alvoria.navigation.graph.AlvoriaWebInboxRoute
import com.alvoria.alvoria.navigation.graph.AmbientScribeRoute
import com.alvoria.alvoria.navigation.graph.NavRouteTab
import com.alvoria.alvoria.util.AppReviewRequester
import com.alvoria.alvoria.util.DeepLinkRouteType
import com.alvoria.alvoria.util.DeepLinkRouter
import com.alvoria.alvoria_onboarding_presentation.navigation.route.OnboardingRouteUtil
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteConfirmAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState
import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.config_domain.repository.JavascriptRepository
import com.alvoria.config_domain.util.AppVersionParser
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_ui.components.alert.PromptDialogAction
import com.alvoria.core_ui.components.alert.PromptDialogActionTheme
import com.alvoria.core_ui.components.alert.PromptDialogData
import com.alvoria.core_ui.navigation.NavRoute
import com.alvoria.onboarding_presentation.navigation.CountrySelectRoute
import com.alvoria.onboarding_presentation.navigation.LandingRoute
import com.alvoria.onboarding_presentation.navigation.WalkthroughRoute
import com.alvoria.security_presentation.pin.navigation.NavRouteSecurityPinBlock
import com.alvoria.survey_domain.repository.SurveyRepository
import com.alvoria.unread_counts_domain.model.UnreadMessage
import com.alvoria.unread_counts_domain.repository.UnreadCountPollRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.talsano.surveys.Talsano
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.net.URLEncoder

/**
 * Built by ActivityModule for each MainActivity, not kept in a ViewModelStore. It holds the
 * activity-wide state (tabs, prompts, loading) and sends navigation to the activity through
 * uiEvent.
 */
class MainActivityViewModel(
    val alvoriaUserRepository: UserRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val configRepository: ConfigRepository,
    private val securityPinRepository: SecurityPinRepository,
    private val eventTracker: EventTracker,
    private val systemPreferences: SystemPreferences,
    private val appReviewRequester: AppReviewRequester,
    private val privacyRepository: PrivacyRepository,
    private val unreadCountRepository: UnreadCountRepository,
    private val unreadCountPollRepository: UnreadCountPollRepository,
    private val app: Application,
    val deepLinkRouter: DeepLinkRouter,
    private val inboxInMemoryCache: InboxInMemoryCache,
    private val javascriptRepository: JavascriptRepository,
    private val notificationRegistrationRepository: NotificationRegistrationRepository,
    val buildRepository: BuildRepository,
    private val userPreferences: UserPreferences,
    val logger: Logger,
    val surveyRepository: SurveyRepository
) : ViewModel() {

    var state by mutableStateOf(MainActivityState())
        private set

    /**
     * A rendezvous channel: each event reaches the one collector started by launchOnCreate.
     */
    val _uiEvent = Channel<MainActivityEvent>()
    val uiEvent: Flow<MainActivityEvent> = _uiEvent.receiveAsFlow()

    private var currentDestination: NavDestination? = null
    private var unreadMessages: List<UnreadMessage?> = emptyList()

    init {
        // Badges follow the stored unread messages, so every poll result reaches the tabs.
        viewModelScope.launch {
            unreadCountRepository.unreadMessageLive().asFlow().collect { unreadMessages = it; reloadTabs() }
        }
        // A supported-versions list that excludes this version blocks the app.
        viewModelScope.launch {
            configRepository.supportedVersions().asFlow().collect { versions ->
                if (AppVersionParser.isAppVersionDeprecated(buildRepository.versionName(), versions)) {
                    DeprecatedVersionNavigation(this@MainActivityViewModel)()
                }
            }
        }
    }

    fun setCurrentNavDestination(destination: NavDestination?) {
        currentDestination = destination
    }

    /**
     * The tabs when someone is logged in to the main backend; otherwise the country (site) choice
     * until a site is selected, then the landing page.
     */
    fun initialRoute(): NavRoute = when {
        alvoriaUserRepository.loggedInUser() != null -> NavRouteTab
        systemPreferences.selectedSite() == null -> CountrySelectRoute
        !systemPreferences.isWalkthroughCompleted() -> WalkthroughRoute
        else -> LandingRoute
    }

    /**
     * Runs once the launch screen is gone. isAuthenticated is true when biometrics passed there.
     */
    fun launchCompleted(isAuthenticated: Boolean, launchData: Uri?, notificationData: Bundle?, activity: MainActivity) {
        reloadData()
        if (isAuthenticated) passedSecurityCheck() else performSecurityCheck()
        viewModelScope.launch {
            handleDeepLink(launchData)
            notificationData?.getBundle(NotificationConstants.INTENT_BUNDLE_NAME)?.let { handleNotification(it) }
            checkCookieAgreement()
            // A site user with terms not yet accepted sees them first; the route carries the url
            // JSON-quoted and URL-encoded, as TermsAndConditionsNavContent decodes it.
            loggedInUserRepository.latestTerms()?.let { url ->
                val encodedUrl = URLEncoder.encode(Json.encodeToString(String.serializer(), url), "utf-8")
                _uiEvent.send(MainActivityEvent.Navigate(TermsAndConditionsRoute(encodedUrl)))
            }
            if (alvoriaUserRepository.loggedInUser() != null) {
                surveyRepository.checkSurveysAndIncrementCounts()?.let { survey ->
                    Talsano.showSurvey(activity, survey.type.key, SurveyEventListener(this@MainActivityViewModel, survey))
                }
                appReviewRequester.requestReview(activity)
            }
        }
    }

    /**
     * Refreshes the site configuration, injected scripts and the logged-in users, then the tabs.
     */
    fun reloadData() {
        configRepository.updateSelectedSite()
        // The site config comes from the selected site's backend, so it waits for a site choice.
        if (systemPreferences.selectedSite() != null) configRepository.updateConfigInBackground()
        configRepository.updateSupportedVersions()
        javascriptRepository.updateJavascript()
        if (loggedInUserRepository.loggedInUser() != null) loggedInUserRepository.refresh()
        if (alvoriaUserRepository.loggedInUser() != null) {
            alvoriaUserRepository.updateUser()
            notificationRegistrationRepository.checkToken()
            unreadCountPollRepository.startUnreadCountPoll(app, false)
        }
        reloadTabs()
    }

    /**
     * Asks for the PIN when the logged-in user has one and the check is due, unless the PIN gate
     * or an onboarding screen is already showing.
     */
    fun performSecurityCheck() {
        val userId = alvoriaUserRepository.loggedInUser()?.alvoriaUserId
        val gateShowing = currentDestination?.parent?.hasRoute(NavRouteSecurityPinBlock::class) == true
        if (userId != null && !gateShowing && !OnboardingRouteUtil.isRouteOnboarding(currentDestination) &&
            securityPinRepository.hasUserSetSecurityPin(userId) && securityPinRepository.securityCheckOnLaunch(userId)
        ) {
            state = state.copy(securityCompleted = false)
            viewModelScope.launch { _uiEvent.send(MainActivityEvent.Navigate(SecurityBiometricsBlockRoute)) }
        } else {
            passedSecurityCheck()
        }
    }

    fun passedSecurityCheck() {
        alvoriaUserRepository.loggedInUser()?.let { securityPinRepository.completedSecurityCheck(it.alvoriaUserId) }
        state = state.copy(securityCompleted = true)
    }

    /**
     * A site-backend session without a main-backend user is no longer allowed, except while the
     * user is still signing in.
     */
    fun logoutSwitchUser(): Boolean =
        loggedInUserRepository.loggedInUser() != null &&
            alvoriaUserRepository.loggedInUser() == null &&
            !OnboardingRouteUtil.isRouteOnboarding(currentDestination)

    fun onboardingCompleted() {
        reloadData()
        passedSecurityCheck()
        checkCookieAgreement()
    }

    fun checkCookieAgreement() {
        viewModelScope.launch {
            _uiEvent.send(MainActivityEvent.DisplayCookiesBanner(!privacyRepository.isAppPecrCompliantWithUser()))
        }
    }

    /**
     * Home and Directory always; Inbox with the unread count of the active workspace as its badge;
     * Scribe locked where the workspace has it disabled.
     */
    fun reloadTabs() {
        val workspace = alvoriaUserRepository.loggedInUser()?.activeWorkspace
        val unread = unreadMessages
            .count { it != null && it.workspaceId == workspace?.id }
        state = state.copy(
            tabs = TabRoute.entries.map { tab ->
                TabBarItem(
                    tab = tab,
                    badgeText = if (tab == TabRoute.INBOX && unread > 0) unread.toString() else null,
                    enabled = tab != TabRoute.SCRIBE || workspace?.scribeAccess != AmbientScribeAccessState.DISABLED,
                )
            }
        )
    }

    fun trackTabSelected(route: String) {
        val tab = TabRoute.entries.firstOrNull { it.route.route == route } ?: return
        eventTracker.track(Analytic.TabBarOptionSelected(option = tab.trackKey))
    }

    fun dismissPrompt() {
        state = state.copy(prompt = null)
    }

    fun dismissBottomPrompt() {
        state = state.copy(bottomPrompt = null)
    }

    fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    fun switchWorkspaceForScribeDeepLink(data: ScribeDeepLinkData) {
        viewModelScope.launch {
            alvoriaUserRepository.switchWorkspace(data.workspaceId)
                .onSuccess { displayScribeFromDeepLink() }
                .onFailure {
                    logger.exception("Switching workspace for a scribe link failed: ${it.message}")
                    setIsLoading(false)
                }
        }
    }

    fun displayScribeFromDeepLink() {
        setIsLoading(false)
        reloadTabs()
        viewModelScope.launch { _uiEvent.send(MainActivityEvent.NavigateToTab(AmbientScribeRoute)) }
    }

    private suspend fun handleDeepLink(uri: Uri?) {
        val deepLink = deepLinkRouter.deepLinkRoute(uri) ?: return
        when (deepLink.type) {
            // MainContent hands the link itself to the confirm-account graph opened here.
            DeepLinkRouteType.CONFIRM_ACCOUNT ->
                _uiEvent.send(MainActivityEvent.Navigate(NavRouteConfirmAccount(password = "", feature = AlvoriaFeature.SIGN_UP.value)))
            DeepLinkRouteType.GP_CONVERSATION, DeepLinkRouteType.PATIENT_CONVERSATION -> {
                inboxInMemoryCache.cacheInboxUrl(uri.toString())
                _uiEvent.send(MainActivityEvent.NavigateToTab(AlvoriaWebInboxRoute))
            }
            DeepLinkRouteType.SCRIBE -> {
                val user = alvoriaUserRepository.loggedInUser() ?: return
                setIsLoading(true)
                ScribeDeepLinkDisplay(user, this, deepLink.data as ScribeDeepLinkData)()
            }
            DeepLinkRouteType.UNSUPPORTED -> _uiEvent.send(MainActivityEvent.ReDirectDeepLink(uri.toString()))
        }
    }

    private suspend fun handleNotification(bundle: Bundle) {
        // The clinician messaging worker's local notification of messages it could not send.
        if (bundle.getString(NotificationConstants.NOTIFICATION_EVENT_NAME) == "failed_messages") {
            return _uiEvent.send(MainActivityEvent.Navigate(FailedMessagesRoute))
        }
        when (PushNotificationType.type(bundle.getString(NotificationConstants.NOTIFICATION_EVENT_NAME))) {
            PushNotificationType.UNREAD_MESSAGES -> {
                val notification = UnreadMessagesNotification(bundle)
                if (alvoriaUserRepository.loggedInUser()?.activeWorkspace?.id != notification.workspaceId) {
                    alvoriaUserRepository.switchWorkspace(notification.workspaceId)
                        .onFailure {
                            logger.exception("Switching workspace for an unread-messages notification failed: ${it.message}")
                            return
                        }
                }
                _uiEvent.send(MainActivityEvent.NavigateToTab(AlvoriaWebInboxRoute))
            }
            PushNotificationType.FEATURE_PROMPT -> {
                if (FeaturePromptNotification(bundle).featureType == FeaturePromptType.SCRIBE) {
                    state = state.copy(
                        bottomPrompt = MainActivityPromptData(
                            title = UIText.StringResource(R.string.scribe_prompt_title),
                            message = UIText.StringResource(R.string.scribe_prompt_message),
                            buttonTitle = UIText.StringResource(R.string.scribe_prompt_button),
                            icon = R.drawable.tab_scribe_selected,
                            cancelButtonTitle = UIText.StringResource(R.string.scribe_prompt_cancel),
                            cancelAction = ::dismissBottomPrompt,
                            confirmAction = {
                                dismissBottomPrompt()
                                viewModelScope.launch { _uiEvent.send(MainActivityEvent.NavigateToTab(AmbientScribeRoute)) }
                            },
                            closeAction = ::dismissBottomPrompt
                        )
                    )
                }
            }
            PushNotificationType.UNKNOWN -> {
                state = state.copy(
                    prompt = PromptDialogData(
                        title = UIText.StringResource(R.string.app_update_required),
                        message = UIText.StringResource(R.string.unknown_notification_message),
                        actions = listOf(
                            PromptDialogAction(
                                title = UIText.StringResource(R.string.unknown_notification_dismiss),
                                theme = PromptDialogActionTheme.WHITE,
                                onClick = UnknownNotificationDismissPromptOne(this)
                            ),
                            PromptDialogAction(
                                title = UIText.StringResource(R.string.update),
                                theme = PromptDialogActionTheme.BLUE,
                                onClick = UnknownNotificationOpenStore(this)
                            )
                        ),
                        onDismiss = UnknownNotificationDismissPromptTwo(this)
                    )
                )
            }
        }
    }
}
