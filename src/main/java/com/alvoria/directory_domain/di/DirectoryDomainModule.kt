/*
 * Tells Hilt how to assemble three bundles of directory use cases for ViewModels: numbers,
 * favourites and emails. Each provider takes repositories and trackers from the dependency graph,
 * wraps them in use case objects and returns a holder that groups them. No provider carries a
 * scope annotation, so every injection runs the provider again and yields new use case instances.
 * The repositories themselves arrive however the graph supplies them.
 */
package com.alvoria.directory_domain.di

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.analytics_domain.repository.UserActionsRepository
import com.alvoria.directory_domain.use_case.email.CachedEmailsUseCase
import com.alvoria.directory_domain.use_case.email.DeleteEmailUseCase
import com.alvoria.directory_domain.use_case.email.EmailsUseCases
import com.alvoria.directory_domain.use_case.email.SaveEmailToRecentItemsUseCase
import com.alvoria.directory_domain.use_case.email.TrackEmailSentUseCase
import com.alvoria.directory_domain.use_case.email.UpdateEmailsUseCase
import com.alvoria.directory_domain.use_case.favourites.CachedFavouriteNumbers
import com.alvoria.directory_domain.use_case.favourites.FavouriteDirectoryNumber
import com.alvoria.directory_domain.use_case.favourites.FavouritesUseCases
import com.alvoria.directory_domain.use_case.favourites.FetchFavourites
import com.alvoria.directory_domain.use_case.favourites.TrackExtensionCalledFromFavouritesUseCase
import com.alvoria.directory_domain.use_case.favourites.UnfavouriteDirectoryNumber
import com.alvoria.directory_domain.use_case.number.CachedDirectoryNumbers
import com.alvoria.directory_domain.use_case.number.DeleteAndExcludeNumber
import com.alvoria.directory_domain.use_case.number.DeleteDirectoryNumber
import com.alvoria.directory_domain.use_case.number.DirectoryUseCases
import com.alvoria.directory_domain.use_case.number.LockNumber
import com.alvoria.directory_domain.use_case.number.SaveNumberToRecentItems
import com.alvoria.directory_domain.use_case.number.SaveUserShownDirectorySwitchTooltipUseCase
import com.alvoria.directory_domain.use_case.number.ShowDirectorySwitchTooltipUseCase
import com.alvoria.directory_domain.use_case.number.ShowNotificationPrePermissionPromptUseCase
import com.alvoria.directory_domain.use_case.number.TrackDirectoryViewedUseCase
import com.alvoria.directory_domain.use_case.number.TrackExtensionCalledUseCase
import com.alvoria.directory_domain.use_case.number.TrackNotificationPrePermissionPromptResponseUseCase
import com.alvoria.directory_domain.use_case.number.TrackNotificationPrePermissionPromptViewedUseCase
import com.alvoria.directory_domain.use_case.number.TrackNotificationSystemAlertResponseUseCase
import com.alvoria.directory_domain.use_case.number.TrackNotificationSystemAlertViewedUseCase
import com.alvoria.directory_domain.use_case.number.UnlockNumber
import com.alvoria.directory_domain.use_case.number.UpdateDirectoryNumbers
import com.alvoria.email_domain.repository.EmailRepository
import com.alvoria.number_domain.repository.FavouriteNumberRepository
import com.alvoria.number_domain.repository.HospitalNumberRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.repository.UserFeaturesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in ViewModelComponent, so these holders can be injected into Hilt ViewModels, not into
 * activities or fragments directly. Every parameter type below needs a binding elsewhere in the
 * graph, or the build fails.
 */
@Module
@InstallIn(ViewModelComponent::class)
object DirectoryDomainModule {

    /**
     * Builds the main directory holder from eight dependencies. The same numbers repository, event
     * tracker and logged-in user repository are shared by many of its use cases, so a change to
     * one of those bindings reaches all of them.
     */
    @Provides
    fun provideDirectoryUseCases(
        numbersRepository: HospitalNumberRepository,
        favouriteNumberRepository: FavouriteNumberRepository,
        eventTracker: EventTracker,
        featuresRepository: UserFeaturesRepository,
        switchUserRepository: LoggedInUserRepository,
        userActionsRepository: UserActionsRepository,
        experimentRepository: FeatureExperimentRepository,
        notificationRegistrationRepository: NotificationRegistrationRepository
    ): DirectoryUseCases {
        // Twenty use cases are passed by position, so their order must follow the
        // DirectoryUseCases constructor. Favourite handling is built here too, on the favourite
        // repository, so this holder also covers what FavouritesUseCases offers except the
        // favourites call tracking.
        return DirectoryUseCases(
            CachedDirectoryNumbers(numbersRepository),
            UpdateDirectoryNumbers(numbersRepository, eventTracker),
            DeleteDirectoryNumber(numbersRepository, eventTracker, switchUserRepository),
            CachedFavouriteNumbers(favouriteNumberRepository),
            FetchFavourites(favouriteNumberRepository),
            FavouriteDirectoryNumber(favouriteNumberRepository),
            UnfavouriteDirectoryNumber(favouriteNumberRepository),
            LockNumber(numbersRepository, eventTracker),
            UnlockNumber(numbersRepository, eventTracker),
            DeleteAndExcludeNumber(numbersRepository, eventTracker, switchUserRepository),
            SaveNumberToRecentItems(numbersRepository),
            TrackDirectoryViewedUseCase(eventTracker),
            TrackExtensionCalledUseCase(eventTracker, switchUserRepository),
            ShowDirectorySwitchTooltipUseCase(featuresRepository, switchUserRepository),
            SaveUserShownDirectorySwitchTooltipUseCase(featuresRepository),
            ShowNotificationPrePermissionPromptUseCase(userActionsRepository, experimentRepository),
            TrackNotificationPrePermissionPromptViewedUseCase(eventTracker),
            TrackNotificationPrePermissionPromptResponseUseCase(eventTracker, userActionsRepository),
            TrackNotificationSystemAlertViewedUseCase(eventTracker),
            TrackNotificationSystemAlertResponseUseCase(eventTracker, notificationRegistrationRepository)
        )
    }

    /**
     * Supplies a smaller holder for favourites alone, taking only the three dependencies its four
     * use cases need.
     */
    @Provides
    fun provideFavouritesUseCases(
        favouriteNumberRepository: FavouriteNumberRepository,
        eventTracker: EventTracker,
        switchUserRepository: LoggedInUserRepository
    ): FavouritesUseCases {
        // These favourite use cases are new objects, separate from the ones built inside
        // provideDirectoryUseCases, though both sets read from the same injected favourite
        // repository binding.
        return FavouritesUseCases(
            CachedFavouriteNumbers(favouriteNumberRepository),
            FetchFavourites(favouriteNumberRepository),
            UnfavouriteDirectoryNumber(favouriteNumberRepository),
            TrackExtensionCalledFromFavouritesUseCase(
                eventTracker,
                switchUserRepository
            )
        )
    }

    /**
     * Groups the email use cases. Four of the five work only through the email repository; only
     * sent-email tracking needs the event tracker and the logged-in user repository.
     */
    @Provides
    fun provideEmailsUseCases(
        emailRepository: EmailRepository,
        eventTracker: EventTracker,
        switchUserRepository: LoggedInUserRepository
    ): EmailsUseCases {
        // Arguments go in constructor order, as in the other holders, so adding a use case means
        // changing EmailsUseCases and this call together.
        return EmailsUseCases(
            CachedEmailsUseCase(emailRepository),
            UpdateEmailsUseCase(emailRepository),
            DeleteEmailUseCase(emailRepository),
            SaveEmailToRecentItemsUseCase(emailRepository),
            TrackEmailSentUseCase(eventTracker, switchUserRepository)
        )
    }
}
