/*
 * Dagger Hilt module that builds the patient search and patient details use case bundles from
 * injected repositories and the event tracker. Each provider builds every use case directly and
 * passes the shared dependencies to the ones that need them. The bindings are installed in
 * ActivityComponent, so they can only be injected within the activity component and the components
 * below it.
 */
package com.alvoria.patient_search_domain.di

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.gp_domain.repository.GPContactRepository
import com.alvoria.patient_domain.repository.PatientRepository
import com.alvoria.patient_search_domain.use_case.AddGpContactToRecentsUseCase
import com.alvoria.patient_search_domain.use_case.CanHospitalAccessMessageGpUseCase
import com.alvoria.patient_search_domain.use_case.ExtractPhoneNumbersUseCase
import com.alvoria.patient_search_domain.use_case.FetchGpContactUseCase
import com.alvoria.patient_search_domain.use_case.PatientDetailsUseCases
import com.alvoria.patient_search_domain.use_case.PatientMessagingEnabledUseCase
import com.alvoria.patient_search_domain.use_case.PatientSearchUseCase
import com.alvoria.patient_search_domain.use_case.PatientSearchUseCases
import com.alvoria.patient_search_domain.use_case.TrackPatientMismatchErrorShownUseCase
import com.alvoria.patient_search_domain.use_case.TrackPatientSearchScreenViewedUseCase
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object PatientSearchDomainModule {
    /**
     * This provider is unscoped, so each injection builds a new bundle. All three search use cases
     * share the one EventTracker passed in.
     */
    @Provides
    fun providesPatientSearchUseCases(
        repository: PatientRepository,
        eventTracker: EventTracker,
    ): PatientSearchUseCases =
        PatientSearchUseCases(
            search = PatientSearchUseCase(repository, eventTracker),
            trackScreenViewed =
                TrackPatientSearchScreenViewedUseCase(eventTracker),
            trackPatientMismatchErrorShown =
                TrackPatientMismatchErrorShownUseCase(eventTracker),
        )

    /**
     * This provider is also unscoped. ExtractPhoneNumbersUseCase takes no dependencies. The
     * recents and fetch use cases share gpRepository. The hospital access check and the messaging
     * check share configRepository, and the messaging check also gets both user repositories.
     */
    @Provides
    fun providesPatientDetailsUseCases(
        gpRepository: GPContactRepository,
        configRepository: ConfigRepository,
        switchUserRepository: LoggedInUserRepository,
        alvoriaUserRepository: UserRepository,
    ): PatientDetailsUseCases = PatientDetailsUseCases(
        extractPhoneNumbers = ExtractPhoneNumbersUseCase(),
        addContactToRecents = AddGpContactToRecentsUseCase(gpRepository),
        fetchGpContact = FetchGpContactUseCase(gpRepository),
        canHospitalAccessMessageGp = CanHospitalAccessMessageGpUseCase(configRepository),
        isPatientMessagingEnabled =
            PatientMessagingEnabledUseCase(configRepository, switchUserRepository, alvoriaUserRepository),
    )
}
