/*
 * Builds the bundle of use cases that the NHS login flow needs and hands it to Hilt at activity
 * level, so any activity that injects NHSLoginUseCases gets one graph wired from app-wide
 * repositories. Each use case is constructed here rather than injected, so a change to any use
 * case constructor has to be mirrored in this provider. The switch-user fetch gets its own token
 * repository, built over the database's security DAO, which it uses to look up a stored cookie
 * token.
 */
package com.alvoria.nhs_auth_domain.di

import android.app.Application

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_networking.auth.AuthTokenRepositoryImpl
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthTokenKeyProvider
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.nhs_auth_domain.use_case.FetchSwitchUserUseCase
import com.alvoria.nhs_auth_domain.use_case.NHSLoginUseCases
import com.alvoria.nhs_auth_domain.use_case.NHSLoginWithCookieUseCase
import com.alvoria.nhs_auth_domain.use_case.NhsInsertEmailJavascriptUseCase
import com.alvoria.nhs_auth_domain.use_case.NhsUrlUseCase
import com.alvoria.nhs_auth_domain.use_case.OnboardingProgressUseCase
import com.alvoria.nhs_auth_domain.use_case.OnboardingSectionResultUseCase
import com.alvoria.nhs_auth_domain.use_case.TrackAlvoriaNhsLoginViewedUseCase
import com.alvoria.nhs_auth_domain.use_case.TrackLoginFailedUseCase
import com.alvoria.nhs_auth_domain.use_case.TrackLoginSuccessUseCase
import com.alvoria.user_domain.repository.LoggedInUserRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed in ActivityComponent with no scope annotation, so Dagger runs the provider again for
 * each injection request and every request gets fresh use case instances.
 */
@Module
@InstallIn(ActivityComponent::class)
object NHSAuthDomainModule {

    /**
     * The same userRepository backs both the login and section result use cases, and one
     * eventTracker feeds all three tracking use cases, so they share whatever state those
     * repositories keep. The AuthTokenRepositoryImpl is created inline with a new
     * AlvoriaAuthTokenKeyProvider on every call rather than taken from the graph.
     */
    @Provides
    fun provideNhsLoginUseCases(
        userRepository: UserRepository,
        switchUserRepository: LoggedInUserRepository,
        eventTracker: EventTracker,
        privacyRepository: PrivacyRepository,
        db: SwitchDatabase,
        buildRepository: BuildRepository,
        securityPinRepository: SecurityPinRepository,
        onboardingProgressProvider: OnboardingProgressProvider,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ): NHSLoginUseCases = NHSLoginUseCases(
        url = NhsUrlUseCase(buildRepository),
        emailJavascript = NhsInsertEmailJavascriptUseCase(),
        login = NHSLoginWithCookieUseCase(userRepository, privacyRepository),
        trackLoginSuccess = TrackLoginSuccessUseCase(eventTracker),
        trackLoginFailed = TrackLoginFailedUseCase(eventTracker),
        fetchSwitchUser = FetchSwitchUserUseCase(
            switchUserRepository,
            AuthTokenRepositoryImpl(AlvoriaAuthTokenKeyProvider(), db.securityDao)
        ),
        trackLoginScreenViewed = TrackAlvoriaNhsLoginViewedUseCase(eventTracker),
        sectionResult = OnboardingSectionResultUseCase(
            userRepository = userRepository,
            securityPinRepository = securityPinRepository,
            application = application,
            featureExperimentRepository = featureExperimentRepository
        ),
        onboardingProgress = OnboardingProgressUseCase(
            onboardingProgressProvider = onboardingProgressProvider,
            application = application,
            featureExperimentRepository = featureExperimentRepository
        )
    )
}
