/*
 * Assembles the home domain's use cases into two bundles for Hilt, so a ViewModel can receive
 * every home-screen operation through one injected object. provideRecentItemUseCases builds the
 * small recent-item bundle from a single repository. provideHomePageUseCases takes fifteen
 * dependencies and hands shared instances, such as the event tracker, preferences and user
 * repositories, to many use cases at once. That bundle also includes AddGpContactToRecentsUseCase,
 * which is imported from the contact_gp_domain package rather than built in this domain. Neither
 * provider carries a scope annotation, so Dagger runs it again each time its bundle is requested.
 */
package com.alvoria.home_domain.di

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.analytics_domain.repository.UserActionsRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.home_domain.repository.HomePageCache
import com.alvoria.home_domain.repository.RecentItemRepository
import com.alvoria.home_domain.use_case.CanRegisterScribeInterestUseCase
import com.alvoria.home_domain.use_case.DeleteOutdatedRecentItemsUseCase
import com.alvoria.home_domain.use_case.DisplayWorkspaceSwitcherUseCase
import com.alvoria.home_domain.use_case.EnableWorkspaceSwitcherUseCase
import com.alvoria.home_domain.use_case.HiddenItemsLiveUseCase
import com.alvoria.home_domain.use_case.HiddenRecentItemTypesUseCase
import com.alvoria.home_domain.use_case.HomePageFeatureOptionsUseCase
import com.alvoria.home_domain.use_case.HomePageUseCases
import com.alvoria.home_domain.use_case.IncrementContactGpNewBadgeViewedUseCase
import com.alvoria.home_domain.use_case.IncrementContactGpUseCase
import com.alvoria.home_domain.use_case.LabelOnOptionUseCase
import com.alvoria.home_domain.use_case.RecentItemUseCases
import com.alvoria.home_domain.use_case.RecentItemsLiveUseCase
import com.alvoria.home_domain.use_case.ScribeInterestCancelledUseCase
import com.alvoria.home_domain.use_case.SetUserHasSeenWalkthroughUseCase
import com.alvoria.home_domain.use_case.ShowPushNotificationPermissionPromptUseCase
import com.alvoria.home_domain.use_case.ShowRecentItemTypeUseCase
import com.alvoria.home_domain.use_case.TrackHomePageOptionSelectedUseCase
import com.alvoria.home_domain.use_case.TrackNotificationPrePermissionPromptResponseUseCase
import com.alvoria.home_domain.use_case.TrackNotificationPrePermissionPromptViewedUseCase
import com.alvoria.home_domain.use_case.TrackNotificationSystemAlertResponseUseCase
import com.alvoria.home_domain.use_case.TrackNotificationSystemAlertViewedUseCase
import com.alvoria.home_domain.use_case.TrackRecentNumberSelectedUseCase
import com.alvoria.home_domain.use_case.TrackScreenViewedUseCase
import com.alvoria.home_domain.use_case.TrackScribeFormBannerShownUseCase
import com.alvoria.home_domain.use_case.TrackScribeFormClosedUseCase
import com.alvoria.home_domain.use_case.TrackScribeFormSelectedUseCase
import com.alvoria.home_domain.use_case.TrackWalkthroughOptionSelectedUseCase
import com.alvoria.home_domain.use_case.TrackWalkthroughStepViewedUseCase
import com.alvoria.home_domain.use_case.UnreadMessagesUseCase
import com.alvoria.home_domain.use_case.UnseenHomePageWalkthroughsUseCase
import com.alvoria.contact_gp_domain.use_case.AddGpContactToRecentsUseCase
import com.alvoria.gp_domain.repository.GPContactRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.repository.UserFeaturesRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installing in ViewModelComponent means these bindings can be injected only within ViewModel
 * scope. Every parameter the providers ask for must therefore be bound in ViewModelComponent or
 * one of its parent components, or the Dagger graph fails at compile time. A second provider for
 * RecentItemUseCases or HomePageUseCases anywhere in the same component would be a duplicate
 * binding and also fail the build.
 */
@Module
@InstallIn(ViewModelComponent::class)
object HomeDomainModule {

    /**
     * The return type is inferred from the constructor call, so whatever type that expression
     * produces is the type Dagger binds. Both use cases share the one RecentItemRepository passed
     * in, and their positional order must follow the RecentItemUseCases constructor. Because the
     * provider is unscoped, each injection site gets fresh use-case objects built around whatever
     * repository instance Dagger supplies.
     */
    @Provides
    fun provideRecentItemUseCases(repository: RecentItemRepository) =
        RecentItemUseCases(
            ShowRecentItemTypeUseCase(repository),
            HiddenRecentItemTypesUseCase(repository)
        )

    /**
     * Most arguments to HomePageUseCases are positional, so their order must follow its
     * constructor. A new use case has to be inserted at its matching parameter position.
     * alvoriaUser is the UserRepository and is separate from loggedInUserRepository.
     * HomePageFeatureOptionsUseCase and UnseenHomePageWalkthroughsUseCase take both. Several use
     * cases receive the same eventTracker, userPreferences or systemPreferences instance within
     * one call.
     */
    @Provides
    fun provideHomePageUseCases(
        repository: RecentItemRepository,
        eventTracker: EventTracker,
        userFeaturesRepository: UserFeaturesRepository,
        userPreferences: UserPreferences,
        loggedInUserRepository: LoggedInUserRepository,
        alvoriaUser: UserRepository,
        unreadCountRepository: UnreadCountRepository,
        configRepository: ConfigRepository,
        systemPreferences: SystemPreferences,
        buildRepository: BuildRepository,
        homePageCache: HomePageCache,
        userActionsRepository: UserActionsRepository,
        experimentRepository: FeatureExperimentRepository,
        notificationRegistrationRepository: NotificationRegistrationRepository,
        gpContactRepository: GPContactRepository,
    ) =
        HomePageUseCases(
            RecentItemsLiveUseCase(repository),
            HiddenItemsLiveUseCase(repository),
            HomePageFeatureOptionsUseCase(
                configRepository,
                alvoriaUser,
                loggedInUserRepository,
                buildRepository,
                systemPreferences
            ),
            UnseenHomePageWalkthroughsUseCase(
                userFeaturesRepository,
                loggedInUserRepository,
                alvoriaUser,
                configRepository,
                homePageCache
            ),
            SetUserHasSeenWalkthroughUseCase(userFeaturesRepository),
            DeleteOutdatedRecentItemsUseCase(repository),
            TrackScreenViewedUseCase(
                eventTracker,
                userPreferences,
                alvoriaUser
            ),
            TrackRecentNumberSelectedUseCase(
                eventTracker,
                loggedInUserRepository
            ),
            IncrementContactGpNewBadgeViewedUseCase(userPreferences),
            IncrementContactGpUseCase(userPreferences),
            LabelOnOptionUseCase(
                userPreferences,
                alvoriaUser,
                userFeaturesRepository
            ),
            UnreadMessagesUseCase(unreadCountRepository),
            TrackHomePageOptionSelectedUseCase(
                eventTracker,
                alvoriaUser
            ),
            DisplayWorkspaceSwitcherUseCase(systemPreferences, alvoriaUser),
            EnableWorkspaceSwitcherUseCase(alvoriaUser),
            CanRegisterScribeInterestUseCase(systemPreferences, alvoriaUser),
            ScribeInterestCancelledUseCase(systemPreferences),
            TrackScribeFormSelectedUseCase(eventTracker),
            TrackScribeFormClosedUseCase(eventTracker),
            TrackScribeFormBannerShownUseCase(eventTracker),
            TrackWalkthroughOptionSelectedUseCase(eventTracker),
            TrackWalkthroughStepViewedUseCase(eventTracker),
            ShowPushNotificationPermissionPromptUseCase(
                userActionsRepository,
                experimentRepository
            ),
            TrackNotificationPrePermissionPromptViewedUseCase(eventTracker),
            TrackNotificationPrePermissionPromptResponseUseCase(
                eventTracker = eventTracker,
                userActionsRepository = userActionsRepository
            ),
            TrackNotificationSystemAlertViewedUseCase(eventTracker),
            TrackNotificationSystemAlertResponseUseCase(
                eventTracker = eventTracker,
                notificationRegistrationRepository = notificationRegistrationRepository
            ),
            AddGpContactToRecentsUseCase(gpContactRepository)
        )
}
