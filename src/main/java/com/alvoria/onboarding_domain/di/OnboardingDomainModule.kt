/*
 * Wires the onboarding use cases for Hilt ViewModels. Each provider takes repositories and
 * preferences from the graph, constructs the use cases directly with them, and returns them
 * grouped in one bundle per screen flow. No provider is scoped, so every injection builds fresh
 * use-case instances. Use cases inside one bundle share whatever repository instance Dagger
 * supplied for that call.
 */
package com.alvoria.onboarding_domain.di

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.onboarding_domain.use_case.grade.GradeSelectUseCases
import com.alvoria.onboarding_domain.use_case.grade.GradesLiveUseCase
import com.alvoria.onboarding_domain.use_case.grade.UpdateGradesUseCase
import com.alvoria.onboarding_domain.use_case.landing.LandingUseCases
import com.alvoria.onboarding_domain.use_case.landing.SwitchAuthEnabledUseCase
import com.alvoria.onboarding_domain.use_case.landing.TrackLandingViewedUseCase
import com.alvoria.onboarding_domain.use_case.landing.TrackWelcomeCarouselViewedUseCase
import com.alvoria.onboarding_domain.use_case.login.CheckPecrAgreementUseCase
import com.alvoria.onboarding_domain.use_case.login.LoginUseCases
import com.alvoria.onboarding_domain.use_case.login.PreviousUserEmailUseCase
import com.alvoria.onboarding_domain.use_case.login.ShowSecureEmailWarningUseCase
import com.alvoria.onboarding_domain.use_case.password_reset.PasswordResetUseCases
import com.alvoria.onboarding_domain.use_case.password_reset.ResetPasswordUseCase
import com.alvoria.onboarding_domain.use_case.role.RoleSelectUseCases
import com.alvoria.onboarding_domain.use_case.role.RolesLiveUseCase
import com.alvoria.onboarding_domain.use_case.role.UpdateRolesUseCase
import com.alvoria.onboarding_domain.use_case.sign_up.RegisterUserUseCase
import com.alvoria.onboarding_domain.use_case.sign_up.SignUpUseCases
import com.alvoria.onboarding_domain.use_case.sign_up.TermsUrlUseCase
import com.alvoria.onboarding_domain.use_case.sign_up.TrackTermsOfUseAgreedUseCase
import com.alvoria.onboarding_domain.use_case.sign_up.WhitelistedDomainsUseCase
import com.alvoria.onboarding_domain.use_case.site.FetchSitesUseCase
import com.alvoria.onboarding_domain.use_case.site.SitesUseCases
import com.alvoria.onboarding_domain.use_case.site.UpdateConfigUseCase
import com.alvoria.onboarding_domain.use_case.walkthrough.TrackWalkthroughCompletedUseCase
import com.alvoria.onboarding_domain.use_case.walkthrough.WalkthroughUseCases
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.repository.PasswordResetRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installing in ViewModelComponent makes these bundles injectable into Hilt ViewModels. Dagger
 * must find a binding for every provider parameter in this component or its ancestors, or graph
 * generation fails at build time. Being an object, the module's providers are called without
 * creating a module instance.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal object OnboardingDomainModule {
    /**
     * The provider's return type is inferred from its expression, and that type is the binding
     * key, so changing the constructed class changes what callers can inject. Both use cases here
     * get the same ConfigRepository argument.
     */
    @Provides
    fun provideSitesUseCases(repository: ConfigRepository) =
        SitesUseCases(
            fetchSites = FetchSitesUseCase(repository),
            updateConfig = UpdateConfigUseCase(repository),
        )

    /**
     * Both tracking use cases share one EventTracker. TrackLandingViewedUseCase also receives the
     * logged-in user repository, and the auth switch depends only on system preferences.
     */
    @Provides
    fun provideLandingUseCases(
        eventTracker: EventTracker,
        loggedInUserRepository: LoggedInUserRepository,
        systemPreferences: SystemPreferences,
    ) = LandingUseCases(
        trackScreenViewed =
            TrackLandingViewedUseCase(
                eventTracker = eventTracker,
                loggedInUser = loggedInUserRepository,
            ),
        switchAuthEnabled = SwitchAuthEnabledUseCase(systemPreferences = systemPreferences),
        trackCarouselPageViewed = TrackWelcomeCarouselViewedUseCase(eventTracker),
    )

    /**
     * Login and sign-up each construct their own CheckPecrAgreementUseCase from the
     * PrivacyRepository argument, so the two bundles never share that use-case instance.
     */
    @Provides
    fun provideLoginUseCases(
        systemPreferences: SystemPreferences,
        loggedInUserRepository: LoggedInUserRepository,
        privacyRepository: PrivacyRepository,
    ) = LoginUseCases(
        showSecureEmailWarning = ShowSecureEmailWarningUseCase(systemPreferences),
        previousUserEmail = PreviousUserEmailUseCase(loggedInUserRepository),
        checkPecrAgreement = CheckPecrAgreementUseCase(privacyRepository),
    )

    /**
     * Pairs a live roles source with its updater over one ConfigRepository. The named argument
     * configRepository must match UpdateRolesUseCase's parameter name.
     */
    @Provides
    fun provideRoleSelectUseCases(repository: ConfigRepository) =
        RoleSelectUseCases(
            rolesLive = RolesLiveUseCase(repository),
            updateRoles = UpdateRolesUseCase(configRepository = repository),
        )

    /**
     * Same shape as the role bundle: a live grades source and an updater built on one
     * ConfigRepository.
     */
    @Provides
    fun provideGradeSelectUseCases(repository: ConfigRepository) =
        GradeSelectUseCases(
            gradesLive = GradesLiveUseCase(repository),
            updateGrades = UpdateGradesUseCase(repository),
        )

    /**
     * Sign-up has the widest dependency set. Five different graph bindings must all resolve before
     * any sign-up use case can be built.
     */
    @Provides
    fun provideSignUpUseCases(
        systemPreferences: SystemPreferences,
        userRepository: LoggedInUserRepository,
        configRepository: ConfigRepository,
        eventTracker: EventTracker,
        privacyRepository: PrivacyRepository,
    ) = SignUpUseCases(
        termsUrl = TermsUrlUseCase(systemPreferences),
        register = RegisterUserUseCase(userRepository),
        whitelistedDomains = WhitelistedDomainsUseCase(configRepository),
        trackTermsOfUseAgreed = TrackTermsOfUseAgreedUseCase(eventTracker),
        checkPecrAgreement = CheckPecrAgreementUseCase(privacyRepository),
    )

    /**
     * The named argument repository is tied to ResetPasswordUseCase's parameter name, so renaming
     * that parameter breaks this call.
     */
    @Provides
    fun providePasswordResetUseCases(passwordResetRepository: PasswordResetRepository) =
        PasswordResetUseCases(
            resetPassword = ResetPasswordUseCase(repository = passwordResetRepository),
        )

    /**
     * A bundle with a single tracker-backed use case, rebuilt fresh for each injection.
     */
    @Provides
    fun provideWalkthroughUseCases(eventTracker: EventTracker) =
        WalkthroughUseCases(
            trackWalkthroughCompleted = TrackWalkthroughCompletedUseCase(eventTracker),
        )
}
