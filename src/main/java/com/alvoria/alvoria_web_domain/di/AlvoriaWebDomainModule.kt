package com.alvoria.alvoria_web_domain.di

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache
import com.alvoria.alvoria_web_domain.use_cases.AccountDetailsJavascriptUseCase
import com.alvoria.alvoria_web_domain.use_cases.AccountDetailsUseCases
import com.alvoria.alvoria_web_domain.use_cases.ConversationInboxUrlUseCase
import com.alvoria.alvoria_web_domain.use_cases.ConversationInboxUseCases
import com.alvoria.alvoria_web_domain.use_cases.DisplayScribeAgreementUseCase
import com.alvoria.alvoria_web_domain.use_cases.EnableWorkspaceSwitcherUseCase
import com.alvoria.alvoria_web_domain.use_cases.InboxJavascriptUseCase
import com.alvoria.alvoria_web_domain.use_cases.IsInboxEnabledUseCase
import com.alvoria.alvoria_web_domain.use_cases.IsScribeDisabledInWorkspaceUseCase
import com.alvoria.alvoria_web_domain.use_cases.LogoutUseCase
import com.alvoria.alvoria_web_domain.use_cases.MessageGpJavascriptUseCase
import com.alvoria.alvoria_web_domain.use_cases.MessageGpUrlUseCase
import com.alvoria.alvoria_web_domain.use_cases.MessageGpUseCases
import com.alvoria.alvoria_web_domain.use_cases.MessageGpWalkthroughSeenUseCase
import com.alvoria.alvoria_web_domain.use_cases.MessagePatientWalkthroughSeenUseCase
import com.alvoria.alvoria_web_domain.use_cases.ObserveUserUseCase
import com.alvoria.alvoria_web_domain.use_cases.PatientMessageJavascriptUseCase
import com.alvoria.alvoria_web_domain.use_cases.PatientMessageUrlUseCase
import com.alvoria.alvoria_web_domain.use_cases.PatientMessageUseCases
import com.alvoria.alvoria_web_domain.use_cases.ReloadUnreadCountsUseCase
import com.alvoria.alvoria_web_domain.use_cases.SaveScribeTutorialSkippedUseCase
import com.alvoria.alvoria_web_domain.use_cases.ScribeFormUseCases
import com.alvoria.alvoria_web_domain.use_cases.ScribeTutorialLoadedUseCase
import com.alvoria.alvoria_web_domain.use_cases.ScribeUrlUseCase
import com.alvoria.alvoria_web_domain.use_cases.ScribeUseCases
import com.alvoria.alvoria_web_domain.use_cases.ShowMessageGpWalkthroughUseCase
import com.alvoria.alvoria_web_domain.use_cases.ShowMessagePatientWalkthroughUseCase
import com.alvoria.alvoria_web_domain.use_cases.TermsUrlUseCase
import com.alvoria.alvoria_web_domain.use_cases.TrackGpWalkthroughClosedUseCase
import com.alvoria.alvoria_web_domain.use_cases.TrackGpWalkthroughFinishedUseCase
import com.alvoria.alvoria_web_domain.use_cases.TrackGpWalkthroughOpenedUseCase
import com.alvoria.alvoria_web_domain.use_cases.TrackPatientWalkthroughClosedUseCase
import com.alvoria.alvoria_web_domain.use_cases.TrackPatientWalkthroughFinishedUseCase
import com.alvoria.alvoria_web_domain.use_cases.TrackPatientWalkthroughOpenedUseCase
import com.alvoria.alvoria_web_domain.use_cases.TrackScribeFormCompletedUseCase
import com.alvoria.alvoria_web_domain.use_cases.TrackScribeFormDurationUseCase
import com.alvoria.alvoria_web_domain.use_cases.UserAgreedToScribeUseCase
import com.alvoria.alvoria_web_domain.use_cases.WorkspaceNamesUseCase
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.config_domain.repository.JavascriptRepository
import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import com.alvoria.user_domain.repository.UserFeaturesRepository

import dagger.Module
import dagger.Provides

/** Provides usecases. */
@Module
object AlvoriaWebDomainModule {

    /**
     * These providers are unscoped, so every injection builds fresh use case objects. The
     * InboxInMemoryCache passed in is still the single instance provided as a singleton by
     * AlvoriaWebDataModule. ConversationInboxUrlUseCase and ScribeUrlUseCase receive that same
     * cache. Because a read clears the cached URL, if both read it, only the first one gets the
     * URL.
     */
    @Provides
    fun provideInboxUseCases(
        userRepository: UserRepository,
        buildRepository: BuildRepository,
        logoutHandler: LogoutHandler,
        inMemoryCache: InboxInMemoryCache,
        unreadCountRepository: UnreadCountRepository,
        debugPreferences: DebugPreferences,
        javascriptRepository: JavascriptRepository
    ) = ConversationInboxUseCases(
        conversationInboxUrlUseCase =
            ConversationInboxUrlUseCase(
                userRepository = userRepository,
                buildRepository = buildRepository,
                cache = inMemoryCache,
                debugPreferences = debugPreferences
            ),
        logoutUseCase = LogoutUseCase(logoutHandler),
        isInboxEnabledUseCase = IsInboxEnabledUseCase(userRepository),
        observeUserUseCase = ObserveUserUseCase(userRepository),
        reloadUnreadCountsUseCase =
            ReloadUnreadCountsUseCase(userRepository, unreadCountRepository),
        inboxJavascriptUseCase = InboxJavascriptUseCase(javascriptRepository),
        workspaceNamesUseCase = WorkspaceNamesUseCase(userRepository),
        enableWorkspaceSwitcherUseCase = EnableWorkspaceSwitcherUseCase(userRepository)
    )

    /**
     * Each bundle builds its own LogoutUseCase around the injected LogoutHandler. The show and
     * seen walkthrough use cases both go through featuresRepository, so they share whatever state
     * it keeps. The three tracking use cases all report through the one injected eventTracker.
     */
    @Provides
    fun providePatientMessageUseCases(
        buildRepository: BuildRepository,
        userRepository: UserRepository,
        logoutHandler: LogoutHandler,
        eventTracker: EventTracker,
        javascriptRepository: JavascriptRepository,
        featuresRepository: UserFeaturesRepository
    ) =
        PatientMessageUseCases(
            patientMessageUrlUseCase =
                PatientMessageUrlUseCase(
                    buildRepository = buildRepository,
                    userRepository = userRepository
                ),
            logoutUseCase = LogoutUseCase(logoutHandler),
            patientMessageJavascriptUseCase =
                PatientMessageJavascriptUseCase(javascriptRepository),
            showMessagePatientWalkthroughRequest =
                ShowMessagePatientWalkthroughUseCase(featuresRepository),
            messagePatientWalkthroughSeenUseCase =
                MessagePatientWalkthroughSeenUseCase(featuresRepository),
            trackPatientWalkthroughClosedUseCase =
                TrackPatientWalkthroughClosedUseCase(eventTracker),
            trackPatientWalkthroughFinishedUseCase =
                TrackPatientWalkthroughFinishedUseCase(eventTracker),
            trackPatientWalkthroughOpenedUseCase =
                TrackPatientWalkthroughOpenedUseCase(eventTracker)
        )

    /**
     * The GP flow has the same shape as the patient-message bundle, with its own walkthrough use
     * cases backed by featuresRepository and its own tracking use cases backed by eventTracker.
     */
    @Provides
    fun provideMessageGpUseCases(
        buildRepository: BuildRepository,
        userRepository: UserRepository,
        javascriptRepository: JavascriptRepository,
        logoutHandler: LogoutHandler,
        featuresRepository: UserFeaturesRepository,
        eventTracker: EventTracker
    ) =
        MessageGpUseCases(
            urlUseCase = MessageGpUrlUseCase(buildRepository, userRepository),
            javascriptUseCase = MessageGpJavascriptUseCase(javascriptRepository),
            logoutUseCase = LogoutUseCase(logoutHandler),
            showMessageGpWalkthroughUseCase =
                ShowMessageGpWalkthroughUseCase(featuresRepository),
            messageGpWalkthroughSeenUseCase =
                MessageGpWalkthroughSeenUseCase(featuresRepository),
            trackGpWalkthroughClosedUseCase = TrackGpWalkthroughClosedUseCase(eventTracker),
            trackGpWalkthroughFinishedUseCase =
                TrackGpWalkthroughFinishedUseCase(eventTracker),
            trackGpWalkthroughOpenedUseCase = TrackGpWalkthroughOpenedUseCase(eventTracker)
        )

    /**
     * ScribeUrlUseCase and ScribeTutorialLoadedUseCase both get the shared cache instance. The
     * cache also holds the showScribeTutorial flag, which survives being read, while the URL does
     * not. ObserveUserUseCase, WorkspaceNamesUseCase, EnableWorkspaceSwitcherUseCase and
     * InboxJavascriptUseCase are built here again as separate instances from those in the inbox
     * bundle.
     */
    @Provides
    fun provideScribeUseCases(
        userRepository: UserRepository,
        buildRepository: BuildRepository,
        javascriptRepository: JavascriptRepository,
        featuresRepository: UserFeaturesRepository,
        systemPreferences: SystemPreferences,
        inMemoryCache: InboxInMemoryCache,
        userPreferences: UserPreferences,
        debugPreferences: DebugPreferences
    ) =
        ScribeUseCases(
            scribeUrlUseCase =
                ScribeUrlUseCase(
                    buildRepository = buildRepository,
                    userRepository = userRepository,
                    cache = inMemoryCache,
                    debugPreferences = debugPreferences
                ),
            observeUserUseCase = ObserveUserUseCase(userRepository),
            workspaceNamesUseCase = WorkspaceNamesUseCase(userRepository),
            enableWorkspaceSwitcherUseCase =
                EnableWorkspaceSwitcherUseCase(userRepository),
            isScribeDisabledInWorkspaceUseCase =
                IsScribeDisabledInWorkspaceUseCase(userRepository),
            inboxJavascriptUseCase = InboxJavascriptUseCase(javascriptRepository),
            saveScribeTutorialSkippedUseCase =
                SaveScribeTutorialSkippedUseCase(featuresRepository),
            termsUrlUseCase = TermsUrlUseCase(systemPreferences),
            displayScribeAgreementUseCase = DisplayScribeAgreementUseCase(userRepository),
            checkIfUserAgreedToScribeUseCase = UserAgreedToScribeUseCase(userRepository),
            scribeTutorialLoadedUseCase =
                ScribeTutorialLoadedUseCase(
                    inMemoryCache = inMemoryCache,
                    userPreferences = userPreferences
                )
        )

    /**
     * This bundle is analytics only: both use cases send through the same injected EventTracker.
     */
    @Provides
    fun provideScribeFormUseCases(eventTracker: EventTracker) =
        ScribeFormUseCases(
            trackScribeFormCompletedUseCase = TrackScribeFormCompletedUseCase(eventTracker),
            trackScribeFormDurationUseCase = TrackScribeFormDurationUseCase(eventTracker)
        )

    @Provides
    fun provideAccountDetailsUseCases(javascriptRepository: JavascriptRepository) =
        AccountDetailsUseCases(
            accountDetailsJavascriptUseCase =
                AccountDetailsJavascriptUseCase(javascriptRepository),
        )
}
