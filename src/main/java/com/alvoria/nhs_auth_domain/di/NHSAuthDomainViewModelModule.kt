/*
 * Provides the use case bundle for the NHS password confirmation screen at ViewModel level, so a
 * ViewModel can take it as a constructor dependency. It reuses the same URL, email script and
 * tracking use cases built for login, but replaces the login and switch-user steps with a single
 * cookie confirmation check.
 */
package com.alvoria.nhs_auth_domain.di

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.nhs_auth_domain.use_case.ConfirmPasswordWithCookieUseCase
import com.alvoria.nhs_auth_domain.use_case.NHSConfirmPasswordUseCases
import com.alvoria.nhs_auth_domain.use_case.NhsInsertEmailJavascriptUseCase
import com.alvoria.nhs_auth_domain.use_case.NhsUrlUseCase
import com.alvoria.nhs_auth_domain.use_case.TrackAlvoriaNhsLoginViewedUseCase
import com.alvoria.nhs_auth_domain.use_case.TrackLoginFailedUseCase
import com.alvoria.nhs_auth_domain.use_case.TrackLoginSuccessUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object NHSAuthDomainViewModelModule {
    /**
     * Only the user, event and build repositories are needed, since every use case is constructed
     * here; a new dependency on any of them must be added to this signature.
     */
    @Provides
    fun provideConfirmNhsPasswordUseCases(
        userRepository: UserRepository,
        eventTracker: EventTracker,
        buildRepository: BuildRepository,
    ): NHSConfirmPasswordUseCases =
        NHSConfirmPasswordUseCases(
            url = NhsUrlUseCase(buildRepository),
            emailJavascript = NhsInsertEmailJavascriptUseCase(),
            trackLoginSuccess = TrackLoginSuccessUseCase(eventTracker),
            trackLoginFailed = TrackLoginFailedUseCase(eventTracker),
            trackLoginScreenViewed = TrackAlvoriaNhsLoginViewedUseCase(eventTracker),
            confirmCookie = ConfirmPasswordWithCookieUseCase(userRepository),
        )
}
