/*
 * Builds three use-case bundles for ViewModels through Hilt: ContactGpUseCases,
 * FailedMessagesUseCases and MessageGpUnavailableUseCases. Use cases that take no arguments are
 * constructed directly. The tracking and banner use cases get the EventTracker and repositories
 * that Hilt injects into each provider. The providers have no scope annotation, so each injection
 * gets a newly built bundle.
 */
package com.alvoria.contact_gp_domain.di

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.contact_gp_domain.use_case.CalculateDistanceToGpUseCase
import com.alvoria.contact_gp_domain.use_case.ContactGpUseCases
import com.alvoria.contact_gp_domain.use_case.DisplayFindPatientsGpBannerUseCase
import com.alvoria.contact_gp_domain.use_case.FormatGpNameUseCase
import com.alvoria.contact_gp_domain.use_case.FormatGpNumberUseCase
import com.alvoria.contact_gp_domain.use_case.MessageGpUnavailableUseCases
import com.alvoria.contact_gp_domain.use_case.TrackMessageGpUnavailableOnPracticeUseCase
import com.alvoria.contact_gp_domain.use_case.TrackMessageGpUnavailableOnSenderUseCase
import com.alvoria.contact_gp_domain.use_case.failed_messages.FailedMessagesUseCases
import com.alvoria.contact_gp_domain.use_case.failed_messages.TrackFailedMessageRetriedUseCase
import com.alvoria.contact_gp_domain.use_case.failed_messages.TrackFailedMessagesViewedUseCase
import com.alvoria.contact_gp_domain.use_case.TrackGpContactsScreenViewedUseCase
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal object ContactGpDomainModule {
    /**
     * LoggedInUserRepository is used twice here: for screen-view tracking, and for the banner use
     * case under the parameter name switchUserRepository. The banner use case also needs
     * ConfigRepository and UserRepository, so all three must be bound in the graph for this module
     * to compile.
     */
    @Provides
    fun providesContactGpUseCases(
        eventTracker: EventTracker,
        configRepository: ConfigRepository,
        userRepository: UserRepository,
        loggedInUserRepository: LoggedInUserRepository
    ) =
        ContactGpUseCases(
            calculateDistance = CalculateDistanceToGpUseCase(),
            formatGpName = FormatGpNameUseCase(),
            formatGpNumber = FormatGpNumberUseCase(),
            trackGpContactsScreenViewed = TrackGpContactsScreenViewedUseCase(
                eventTracker,
                loggedInUserRepository
            ),
            displayFindPatientGpBanner = DisplayFindPatientsGpBannerUseCase(
                configRepository = configRepository,
                userRepository = userRepository,
                switchUserRepository = loggedInUserRepository
            )
        )

    /**
     * Both tracking use cases get the same injected EventTracker, and no repository is needed.
     */
    @Provides
    fun provideFailedMessagesUseCases(eventTracker: EventTracker) = FailedMessagesUseCases(
        trackScreenViewed = TrackFailedMessagesViewedUseCase(eventTracker),
        trackRetry = TrackFailedMessageRetriedUseCase(eventTracker)
    )

    /**
     * Like the failed-messages provider, this one depends only on EventTracker, so both use cases
     * send their events through the same tracker instance.
     */
    @Provides
    fun provideMessageGpUnavailableUseCases(eventTracker: EventTracker) = MessageGpUnavailableUseCases(
        trackPractice = TrackMessageGpUnavailableOnPracticeUseCase(eventTracker),
        trackSender = TrackMessageGpUnavailableOnSenderUseCase(eventTracker)
    )
}
