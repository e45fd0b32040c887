/*
 * Builds the use-case bundles for GP details, for messaging a GP practice and for document
 * attachments, installed in Hilt's ActivityComponent. Each provider connects the individual use
 * cases to the repositories Hilt injects. GPContactRepository serves contact, recents and
 * availability use cases. ClinicianMessagingRepository serves the messaging and attachment use
 * cases. PatientRepository is used only when fetching a GP contact, and EventTracker is used for
 * tracking. The providers are unscoped, so each injection builds new use-case objects; these share
 * only the injected repository instances.
 */
package com.alvoria.contact_gp_domain.di

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.contact_gp_domain.use_case.AddGpContactToRecentsUseCase
import com.alvoria.contact_gp_domain.use_case.CanHospitalAccessMessageGpUseCase
import com.alvoria.contact_gp_domain.use_case.DoesUserHaveAnAlvoriaAccountUseCase
import com.alvoria.contact_gp_domain.use_case.ExtractPhoneNumbersUseCase
import com.alvoria.contact_gp_domain.use_case.FormatGpAddressUseCase
import com.alvoria.contact_gp_domain.use_case.GPDetailsUseCases
import com.alvoria.contact_gp_domain.use_case.GpAvailabilityUseCase
import com.alvoria.contact_gp_domain.use_case.TrackGpDetailsScreenViewedUseCase
import com.alvoria.contact_gp_domain.use_case.TrackGpPhoneNumberSelectedUseCase
import com.alvoria.contact_gp_domain.use_case.message.AttachmentUrlUseCase
import com.alvoria.contact_gp_domain.use_case.message.ConversationFailedMessageUseCase
import com.alvoria.contact_gp_domain.use_case.message.ConversationFailedMessagesUseCase
import com.alvoria.contact_gp_domain.use_case.message.DeleteFailedMessageUseCase
import com.alvoria.contact_gp_domain.use_case.message.DocumentAttachmentUseCases
import com.alvoria.contact_gp_domain.use_case.message.DownloadAttachmentUseCase
import com.alvoria.contact_gp_domain.use_case.message.FetchGpContactUseCase
import com.alvoria.contact_gp_domain.use_case.message.IsGpPracticeOnlineUseCase
import com.alvoria.contact_gp_domain.use_case.message.MessageGpUseCases
import com.alvoria.contact_gp_domain.use_case.message.SendMessageToPracticeUseCase
import com.alvoria.contact_gp_domain.use_case.message.TrackMessageGpAttachmentViewedUseCase
import com.alvoria.contact_gp_domain.use_case.message.TrackMessageGpConversationViewedUseCase
import com.alvoria.contact_gp_domain.use_case.message.TrackMessageGpInfoPressedUseCase
import com.alvoria.gp_domain.repository.GPContactRepository
import com.alvoria.patient_domain.repository.PatientRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed in ActivityComponent, unlike ContactGpDomainModule, so these bundles are available to
 * activity-level injection targets. Every dependency must come from that component or one of its
 * parents.
 */
@Module
@InstallIn(ActivityComponent::class)
internal object ContactGpDomainModule2 {
    /**
     * ExtractPhoneNumbers and FormatAddress need no dependencies. One GPContactRepository backs
     * both the recents update and the availability use case. LoggedInUserRepository feeds both
     * phone-number tracking and the account check, which also needs UserRepository.
     */
    @Provides
    fun providesGpDetailsUseCases(
        repository: GPContactRepository,
        eventTracker: EventTracker,
        configRepository: ConfigRepository,
        loggedInUserRepository: LoggedInUserRepository,
        userRepository: UserRepository
    ) =
        GPDetailsUseCases(
            extractPhoneNumbers = ExtractPhoneNumbersUseCase(),
            formatAddress = FormatGpAddressUseCase(),
            addContactToRecents = AddGpContactToRecentsUseCase(repository),
            practiceInformation = GpAvailabilityUseCase(repository),
            canHospitalAccessMessageGp = CanHospitalAccessMessageGpUseCase(
                configRepository = configRepository,
                userRepository = userRepository
            ),
            trackGpDetailsScreenViewed = TrackGpDetailsScreenViewedUseCase(eventTracker),
            trackGpPhoneNumberSelected = TrackGpPhoneNumberSelectedUseCase(
                eventTracker,
                loggedInUserRepository
            ),
            doesUserHaveAnAlvoriaAccount = DoesUserHaveAnAlvoriaAccountUseCase(
                loggedInUserRepository = loggedInUserRepository,
                userRepository = userRepository
            )
        )

    /**
     * Five use cases share the one ClinicianMessagingRepository: send, download, failed-message
     * list, single failed message and delete. fetchGpContact is the only use case that needs both
     * GPContactRepository and PatientRepository.
     */
    @Provides
    fun providesMessageGpUseCases(
        repository: ClinicianMessagingRepository,
        gpRepository: GPContactRepository,
        patientRepository: PatientRepository,
        eventTracker: EventTracker
    ) = MessageGpUseCases(
        sendMessage = SendMessageToPracticeUseCase(repository),
        downloadAttachment = DownloadAttachmentUseCase(repository),
        isPracticeOnline = IsGpPracticeOnlineUseCase(gpRepository),
        fetchGpContact = FetchGpContactUseCase(gpRepository, patientRepository),
        failedMessages = ConversationFailedMessagesUseCase(repository),
        failedMessage = ConversationFailedMessageUseCase(repository),
        deleteFailedMessage = DeleteFailedMessageUseCase(repository),
        trackScreenViewed = TrackMessageGpConversationViewedUseCase(eventTracker),
        trackMessageGpInfoPressed = TrackMessageGpInfoPressedUseCase(eventTracker),
        trackMessageGpAttachmentViewed = TrackMessageGpAttachmentViewedUseCase(eventTracker)
    )

    /**
     * This is its own bundle, so classes that need only attachment URLs depend on
     * ClinicianMessagingRepository alone. Each injection builds a new AttachmentUrlUseCase.
     */
    @Provides
    fun providesDocumentAttachmentUseCases(repository: ClinicianMessagingRepository) =
        DocumentAttachmentUseCases(attachmentRequest = AttachmentUrlUseCase(repository))
}
