/*
 * Builds the patient-message use-case bundle for Dagger from four injected dependencies, wiring
 * each into the use case that needs it. The provider has no scope annotation, so Dagger creates a
 * new bundle, with new use cases inside it, on every request.
 */
package com.alvoria.alvoria_web_domain.di

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.use_cases.LogoutUseCase
import com.alvoria.alvoria_web_domain.use_cases.PatientMessageUrlUseCase
import com.alvoria.alvoria_web_domain.use_cases.PatientMessageUseCases
import com.alvoria.alvoria_web_domain.use_cases.TrackPatientMessageStartedUseCase
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.LogoutHandler
import dagger.Module
import dagger.Provides

/**
 * AlvoriaWebDomain activity-scoped dependency injection providers.
 */
@Module
object AlvoriaWebDomainActivityModule {
    /**
     * The build and user repositories go only to the URL use case, and the logout handler and
     * event tracker are each wrapped in their own use case.
     */
    @Provides
    fun providePatientMessageUseCases(
        buildRepository: BuildRepository,
        userRepository: UserRepository,
        logoutHandler: LogoutHandler,
        eventTracker: EventTracker,
    ): PatientMessageUseCases =
        PatientMessageUseCases(
            getPatientMessageUrlUseCase =
                PatientMessageUrlUseCase(
                    buildRepository = buildRepository,
                    userRepository = userRepository,
                ),
            logoutUseCase = LogoutUseCase(logoutHandler),
            trackPatientMessageStartedUseCase = TrackPatientMessageStartedUseCase(eventTracker),
        )
}
