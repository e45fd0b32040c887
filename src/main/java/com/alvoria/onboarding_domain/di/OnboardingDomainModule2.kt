/*
 * Provides the email-confirmation use cases to activity-level injection, building both from one
 * LoggedInUserRepository.
 */
package com.alvoria.onboarding_domain.di

import com.alvoria.onboarding_domain.use_case.email_confirmation.ConfirmEmailUseCases
import com.alvoria.onboarding_domain.use_case.email_confirmation.ConfirmUserUseCase
import com.alvoria.onboarding_domain.use_case.email_confirmation.ResendEmailConfirmationCodeUseCase
import com.alvoria.user_domain.repository.LoggedInUserRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * ActivityComponent bindings reach activities and their fragments and views, but not Hilt
 * ViewModels, whose component descends from ActivityRetainedComponent.
 */
@Module
@InstallIn(ActivityComponent::class)
internal object OnboardingDomainModule2 {
    @Provides
    fun provideConfirmEmailUseCases(userRepository: LoggedInUserRepository) =
        ConfirmEmailUseCases(
            confirmUser = ConfirmUserUseCase(userRepository),
            resendCode = ResendEmailConfirmationCodeUseCase(userRepository),
        )
}
