/*
 * Provides Hilt with the holders used to create, edit and validate directory numbers and emails,
 * installed so that activities and their fragments can inject them. Each provider wires the same
 * three dependencies into its create and edit use cases and adds validators. Nothing is scoped, so
 * every injection yields fresh instances.
 */
package com.alvoria.directory_domain.di

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.directory_domain.use_case.email.CreateEmailUseCase
import com.alvoria.directory_domain.use_case.email.EditEmailDuplicateValidationUseCase
import com.alvoria.directory_domain.use_case.email.EditEmailUseCase
import com.alvoria.directory_domain.use_case.email.EditEmailUseCases
import com.alvoria.directory_domain.use_case.number.CreateNumberUseCase
import com.alvoria.directory_domain.use_case.number.EditNumberDisallowedNamesValidationUseCase
import com.alvoria.directory_domain.use_case.number.EditNumberDuplicateValidationUseCase
import com.alvoria.directory_domain.use_case.number.EditNumberUseCase
import com.alvoria.directory_domain.use_case.number.EditNumberUseCases
import com.alvoria.email_domain.repository.EmailRepository
import com.alvoria.number_domain.repository.HospitalNumberRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * ActivityComponent differs from the ViewModelComponent used by DirectoryDomainModule, so these
 * holders are reachable from activity-level injection, not from ViewModels.
 */
@Module
@InstallIn(ActivityComponent::class)
object EditDirectoryModule {

    @Provides
    fun provideEditNumberUseCases(
        numberRepository: HospitalNumberRepository,
        eventTracker: EventTracker,
        switchUserRepository: LoggedInUserRepository,
    ): EditNumberUseCases {
        // The disallowed-names validator is built with no arguments, unlike the duplicate
        // validator, which receives the number repository.
        return EditNumberUseCases(
            EditNumberUseCase(
                numberRepository,
                eventTracker,
                switchUserRepository,
            ),
            CreateNumberUseCase(
                numberRepository,
                eventTracker,
                switchUserRepository,
            ),
            EditNumberDuplicateValidationUseCase(numberRepository),
            EditNumberDisallowedNamesValidationUseCase()
        )
    }

    @Provides
    fun provideEditEmailUseCases(
        emailRepository: EmailRepository,
        eventTracker: EventTracker,
        loggedInUserRepository: LoggedInUserRepository,
    ): EditEmailUseCases {
        // Emails get only a duplicate validator, with no disallowed-names check like the one
        // numbers have.
        return EditEmailUseCases(
            EditEmailUseCase(
                emailRepository,
                eventTracker,
                loggedInUserRepository,
            ),
            CreateEmailUseCase(
                emailRepository,
                eventTracker,
                loggedInUserRepository,
            ),
            EditEmailDuplicateValidationUseCase(emailRepository)
        )
    }
}
