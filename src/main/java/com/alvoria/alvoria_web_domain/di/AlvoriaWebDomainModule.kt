/*
 * Assembles the use case bundles that view models inject, one provider per screen area: inbox,
 * patient messages, GP messages, scribe, scribe form and account details. Each provider constructs
 * its use cases directly. So LogoutUseCase, ObserveUserUseCase, WorkspaceNamesUseCase,
 * EnableWorkspaceSwitcherUseCase and InboxJavascriptUseCase each appear in more than one bundle as
 * separate objects over the same repositories. Dagger matches provider parameters by type, so
 * their order in each parameter list has no effect. The shared InboxInMemoryCache ties the inbox
 * and scribe bundles together.
 */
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
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/** Provides usecases. */
@Module
@InstallIn(ViewModelComponent::class)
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
        inboxUrl =
            ConversationInboxUrlUseCase(
                userRepository = userRepository,
                buildRepository = buildRepository,
                inMemoryCache = inMemoryCache,
                debugPreferences = debugPreferences
            ),
        logout = LogoutUseCase(logoutHandler),
        isInboxEnabled = IsInboxEnabledUseCase(userRepository),
        liveUser = ObserveUserUseCase(userRepository),
        reloadUnreadCounts =
            ReloadUnreadCountsUseCase(userRepository, unreadCountRepository),
        javascript = InboxJavascriptUseCase(javascriptRepository),
        workspaceNames = WorkspaceNamesUseCase(userRepository),
        enableWorkspaceSwitcher = EnableWorkspaceSwitcherUseCase(userRepository)
    )

    /**
     * Builds the patient message bundle. Its URL use case gets only the build and user
     * repositories, not the InboxInMemoryCache or DebugPreferences that the inbox and scribe URL
     * use cases receive. The show and seen walkthrough use cases both use UserFeaturesRepository.
     * All three tracking use cases share the one injected EventTracker, so changing that binding
     * moves every walkthrough event together. A new member of PatientMessageUseCases needs a named
     * argument here, plus a parameter whose type Dagger can resolve in the ViewModel component if
     * it brings a new dependency.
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
            url =
                PatientMessageUrlUseCase(
                    buildRepository = buildRepository,
                    userRepository = userRepository
                ),
            logout = LogoutUseCase(logoutHandler),
            javascript =
                PatientMessageJavascriptUseCase(javascriptRepository),
            showWalkthrough =
                ShowMessagePatientWalkthroughUseCase(featuresRepository),
            seenMessagePatientWalkthrough =
                MessagePatientWalkthroughSeenUseCase(featuresRepository),
            trackWalkthroughClosed =
                TrackPatientWalkthroughClosedUseCase(eventTracker),
            trackWalkthroughFinished =
                TrackPatientWalkthroughFinishedUseCase(eventTracker),
            trackWalkthroughOpened =
                TrackPatientWalkthroughOpenedUseCase(eventTracker)
        )

    /**
     * Builds the GP message bundle, the counterpart of the patient one with GP walkthrough and
     * tracking types. MessageGpUrlUseCase takes its two repositories by position, build first, so
     * it depends on that constructor's parameter order, unlike the named arguments used for
     * PatientMessageUrlUseCase. As in the patient bundle, the walkthrough show and seen use cases
     * go through UserFeaturesRepository and all tracking through the same EventTracker.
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
            url = MessageGpUrlUseCase(buildRepository, userRepository),
            javascript = MessageGpJavascriptUseCase(javascriptRepository),
            logout = LogoutUseCase(logoutHandler),
            showMessageGpWalkthrough =
                ShowMessageGpWalkthroughUseCase(featuresRepository),
            seenMessageGpWalkthrough =
                MessageGpWalkthroughSeenUseCase(featuresRepository),
            trackWalkthroughClosed = TrackGpWalkthroughClosedUseCase(eventTracker),
            trackWalkthroughFinished =
                TrackGpWalkthroughFinishedUseCase(eventTracker),
            trackWalkthroughOpened = TrackGpWalkthroughOpenedUseCase(eventTracker)
        )

    /**
     * Builds the scribe bundle, which needs the most dependencies. The singleton
     * InboxInMemoryCache goes both to ScribeUrlUseCase, as cache, and to
     * ScribeTutorialLoadedUseCase, which also gets UserPreferences, so both work on the instance
     * the inbox bundle uses. Its javascript member reuses InboxJavascriptUseCase rather than a
     * scribe type. The workspace, user, scribe-disabled and agreement use cases all read the same
     * UserRepository, terms come from SystemPreferences, and the tutorial-skipped use case writes
     * through UserFeaturesRepository.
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
            url =
                ScribeUrlUseCase(
                    buildRepository = buildRepository,
                    userRepository = userRepository,
                    cache = inMemoryCache,
                    debugPreferences = debugPreferences
                ),
            liveUser = ObserveUserUseCase(userRepository),
            workspaceNames = WorkspaceNamesUseCase(userRepository),
            enableWorkspaceSwitcher =
                EnableWorkspaceSwitcherUseCase(userRepository),
            isScribeDisabled =
                IsScribeDisabledInWorkspaceUseCase(userRepository),
            javascript = InboxJavascriptUseCase(javascriptRepository),
            tutorialSkipped =
                SaveScribeTutorialSkippedUseCase(featuresRepository),
            termsUrl = TermsUrlUseCase(systemPreferences),
            displayScribeAgreement = DisplayScribeAgreementUseCase(userRepository),
            agreeToScribe = UserAgreedToScribeUseCase(userRepository),
            scribeTutorialLoaded =
                ScribeTutorialLoadedUseCase(
                    inMemoryCache = inMemoryCache,
                    userPreferences = userPreferences
                )
        )

    /**
     * Builds the scribe form bundle from a single EventTracker; form completion and form duration
     * are both tracked through that same instance, and no repository is needed.
     */
    @Provides
    fun provideScribeFormUseCases(eventTracker: EventTracker) =
        ScribeFormUseCases(
            trackFormSubmitted = TrackScribeFormCompletedUseCase(eventTracker),
            trackDuration = TrackScribeFormDurationUseCase(eventTracker)
        )

    /**
     * Builds the account details bundle, whose only member is a javascript use case over
     * JavascriptRepository. The trailing comma after that argument is valid in Kotlin argument
     * lists, so another member can be added below it.
     */
    @Provides
    fun provideAccountDetailsUseCases(javascriptRepository: JavascriptRepository) =
        AccountDetailsUseCases(
            javascript =
                AccountDetailsJavascriptUseCase(javascriptRepository),
        )
}
