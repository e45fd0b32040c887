/*
 * Builds the onboarding screens' use-case bundles for Hilt's ViewModel component by constructing
 * each use case directly from repositories, preferences, the event tracker and the Application
 * taken from the graph. Each provider returns one aggregate whose fields are the use cases a
 * screen works with, so a ViewModel injects a single bundle rather than each piece. The providers
 * never call one another. What bundles can share is only what the graph hands in, such as
 * repositories. None of them carries a scope annotation, so every injection builds fresh bundles
 * and fresh use cases inside them.
 */
package com.alvoria.alvoria_onboarding_domain.di

import android.app.Application

import com.alvoria.alvoria_onboarding_domain.use_case.email.EmailFormUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.email.IsUhlSsoEnabledUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.email.TrackEmailScreenViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.CheckPecrAgreementUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.ShouldEmailContinueWithNhsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.WhitelistedDomainsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.notification.NotificationPermissionUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.notification.TrackNotificationPrePermissionPromptResponseUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.notification.TrackNotificationPromptViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.notification.TrackNotificationSystemAlertResponseUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.notification.TrackNotificationSystemAlertViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.RequestNewOrganisationUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.RequestNewOrganisationUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.RequestedNewOrganisationUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.password_reset.ResetPasswordUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.password_reset.ResetPasswordUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingSectionResultUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.ShowNotificationPromptDuringOnboardingUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.AgreeToTermsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.CreateAlvoriaAccountNhsSplashUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.CurrentHealthcareRoleUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.FetchSwitchUserUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.HealthcareRoleSelectUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.HealthcareRolesUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.IncrementSecuritySkippedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.RegisterUserUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.RegisterWithSwitchUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.SaveHealthcareRoleUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.SecuritySetupSplashUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.SignUpUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TermsOfServiceUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TermsUrlUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TrackCreateAccountNhsSplashViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TrackCredentialsViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TrackHealthcareRoleSelectViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TrackSecuritySplashContinueSelectedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TrackSecuritySplashSkipSelectedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TrackSecuritySplashViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.SendTwoFactorAuthCodeUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthSetupUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthSplashUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.UpdateTwoFactorAuthSettingsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.UsersTwoFactorAuthSettings
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.CanUserJoinOtherWorkspacesUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.ChangeWorkspaceUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.FetchSpecialitiesUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.ObserveWorkspacesUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.SpecialityUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.TwoFactorAuthStatusUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.UsersWorkspacesUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.UsersWorkspacesUseCases
import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.alvoria_user_domain.repository.OrganisationRepository
import com.alvoria.alvoria_user_domain.repository.PasswordResetRepository
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.TwoFactorAuthRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.repository.WorkspaceRepository
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.analytics_domain.repository.UserActionsRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_networking.auth.AuthTokenRepositoryImpl
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthTokenKeyProvider
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.user_domain.repository.LoggedInUserRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installing in ViewModelComponent limits these bindings to ViewModels and what is resolved inside
 * that component. Declaring the module as an object lets Hilt call the providers without creating
 * a module instance. A second provider returning the same aggregate type in this component would
 * be a duplicate binding and fail at compile time.
 */
@Module
@InstallIn(ViewModelComponent::class)
object AlvoriaOnboardingDomainModule {

    /**
     * Besides repositories, this needs Application and SwitchDatabase to be bound elsewhere in the
     * component; a missing binding fails at compile time. FetchSwitchUserUseCase gets an
     * AuthTokenRepositoryImpl built right here from a new AlvoriaAuthTokenKeyProvider and
     * db.securityDao, not one requested from the graph. Any AuthTokenRepositoryImpl binding or
     * replacement elsewhere is therefore not what this use case receives. Named arguments keep
     * each use case matched to its slot even if the SignUpUseCases constructor is reordered.
     */
    @Provides
    fun provideSignUpUseCases(
        userRepository: UserRepository,
        eventTracker: EventTracker,
        loggedInUserRepository: LoggedInUserRepository,
        configRepository: ConfigRepository,
        db: SwitchDatabase,
        privacyRepository: PrivacyRepository,
        systemPreferences: SystemPreferences,
        onboardingProgressProvider: OnboardingProgressProvider,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ) = SignUpUseCases(
        register = RegisterUserUseCase(
            userRepository,
            eventTracker,
            privacyRepository,
        ),
        whitelistedDomains = WhitelistedDomainsUseCase(
            configRepository,
        ),
        fetchSwitchUser =
            FetchSwitchUserUseCase(
                loggedInUserRepository,
                AuthTokenRepositoryImpl(
                    AlvoriaAuthTokenKeyProvider(),
                    db.securityDao,
                ),
            ),
        shouldEmailContinueWithNhs = ShouldEmailContinueWithNhsUseCase(systemPreferences),
        agreeToTerms = AgreeToTermsUseCase(userRepository, eventTracker),
        checkPecrAgreement =
            CheckPecrAgreementUseCase(privacyRepository),
        trackCredentialsViewed = TrackCredentialsViewedUseCase(eventTracker),
        registerWithSwitch = RegisterWithSwitchUseCase(loggedInUserRepository, eventTracker, privacyRepository),
        twoFactorAuthStatus = TwoFactorAuthStatusUseCase(userRepository),
        onboardingProgress =
            OnboardingProgressUseCase(
                onboardingProgressProvider = onboardingProgressProvider,
                userRepository = userRepository,
                showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(application, featureExperimentRepository),
            ),
    )

    /**
     * The repository goes positionally into FetchSpecialitiesUseCase, which is the bundle's only
     * constructor argument here. Each injection wraps whatever WorkspaceRepository the graph
     * supplies in a new use case and a new bundle.
     */
    @Provides
    fun provideSpecialityUseCases(repository: WorkspaceRepository) = SpecialityUseCases(FetchSpecialitiesUseCase(repository))

    /**
     * All four use cases are backed by the same UserRepository instance passed into this call. The
     * arguments are positional, so they must follow the order of the UsersWorkspacesUseCases
     * constructor. Because the four are different classes, a wrong order fails to compile rather
     * than swapping behaviour silently.
     */
    @Provides
    fun provideUsersWorkspacesUseCases(userRepository: UserRepository) =
        UsersWorkspacesUseCases(
            UsersWorkspacesUseCase(userRepository),
            ObserveWorkspacesUseCase(userRepository),
            ChangeWorkspaceUseCase(userRepository),
            CanUserJoinOtherWorkspacesUseCase(userRepository),
        )

    /**
     * Only updateTwoFactorSettings receives the event tracker. The settings reader works from
     * UserRepository alone. The OnboardingProgressUseCase here is assembled exactly as in the
     * other bundles that carry one, each with its own
     * ShowNotificationPromptDuringOnboardingUseCase. A change to either constructor has to be
     * repeated in every such copy in this module.
     */
    @Provides
    fun provideTwoFactorAuthSetupUseCases(
        userRepository: UserRepository,
        eventTracker: EventTracker,
        onboardingProgressProvider: OnboardingProgressProvider,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ) = TwoFactorAuthSetupUseCases(
        currentCredentials = UsersTwoFactorAuthSettings(userRepository),
        updateTwoFactorSettings = UpdateTwoFactorAuthSettingsUseCase(userRepository, eventTracker),
        onboardingProgress =
            OnboardingProgressUseCase(
                onboardingProgressProvider = onboardingProgressProvider,
                userRepository = userRepository,
                showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(application, featureExperimentRepository),
            ),
    )

    /**
     * The splash bundle holds only sendCode, which pairs TwoFactorAuthRepository with the tracker.
     * Unlike the setup bundle above, it needs neither UserRepository nor onboarding progress.
     */
    @Provides
    fun provideTwoFactorAuthSplashUseCases(
        twoFactorAuthRepository: TwoFactorAuthRepository,
        eventTracker: EventTracker,
    ) = TwoFactorAuthSplashUseCases(
        sendCode = SendTwoFactorAuthCodeUseCase(twoFactorAuthRepository, eventTracker),
    )

    /**
     * A single positional argument fills the bundle. The use case reaches the graph's
     * OrganisationRepository and nothing else.
     */
    @Provides
    fun provideRequestNewOrganisationUseCases(organisationRepository: OrganisationRepository) =
        RequestNewOrganisationUseCases(
            RequestNewOrganisationUseCase(organisationRepository),
        )

    /**
     * ShowNotificationPromptDuringOnboardingUseCase is constructed twice in this call, once for
     * sectionResult and once for onboardingProgress. The two use cases therefore hold separate
     * instances, and if that class keeps state, it is not shared between them. AgreeToTermsUseCase
     * is also built independently of the one in SignUpUseCases. SecurityPinRepository is requested
     * only so that OnboardingSectionResultUseCase can be built.
     */
    @Provides
    fun provideTermsOfServiceUseCases(
        systemPreferences: SystemPreferences,
        userRepository: UserRepository,
        eventTracker: EventTracker,
        securityPinRepository: SecurityPinRepository,
        onboardingProgressProvider: OnboardingProgressProvider,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ) =
        TermsOfServiceUseCases(
            termsOfServiceUrl = TermsUrlUseCase(systemPreferences),
            agreeToTerms = AgreeToTermsUseCase(userRepository, eventTracker),
            sectionResult =
                OnboardingSectionResultUseCase(
                    userRepository = userRepository,
                    securityPinRepository = securityPinRepository,
                    showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(application, featureExperimentRepository),
                ),
            onboardingProgress =
                OnboardingProgressUseCase(
                    onboardingProgressProvider = onboardingProgressProvider,
                    userRepository = userRepository,
                    showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(application, featureExperimentRepository),
                ),
        )

    /**
     * The reset bundle wraps one ResetPasswordUseCase, positionally, around the graph's
     * PasswordResetRepository. Nothing here touches the event tracker or onboarding progress.
     */
    @Provides
    fun provideResetPasswordUseCases(passwordResetRepository: PasswordResetRepository) =
        ResetPasswordUseCases(
            ResetPasswordUseCase(passwordResetRepository),
        )

    /**
     * In this bundle the progress use case sits in a field named steps, not onboardingProgress, so
     * code written against the other bundles' field name will not compile against this one.
     * WhitelistedDomainsUseCase is built from ConfigRepository here just as in SignUpUseCases, but
     * as a separate instance.
     */
    @Provides
    fun provideEmailFormUseCases(
        configRepository: ConfigRepository,
        systemPreferences: SystemPreferences,
        eventTracker: EventTracker,
        onboardingProgressProvider: OnboardingProgressProvider,
        userRepository: UserRepository,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ) =
        EmailFormUseCases(
            whitelistedDomains = WhitelistedDomainsUseCase(configRepository),
            uhlSsoEnabled = IsUhlSsoEnabledUseCase(systemPreferences),
            trackScreenViewed = TrackEmailScreenViewedUseCase(eventTracker),
            steps =
                OnboardingProgressUseCase(
                    onboardingProgressProvider = onboardingProgressProvider,
                    userRepository = userRepository,
                    showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(application, featureExperimentRepository),
                ),
        )

    /**
     * This is the only provider that requests UserPreferences, which it hands to
     * IncrementSecuritySkippedUseCase. The three tracking use cases share the one EventTracker
     * passed to this call. Each is a distinct object, so the bundle's field names alone decide
     * which one records which action.
     */
    @Provides
    fun provideSecuritySetupSplashUseCases(
        userPreferences: UserPreferences,
        eventTracker: EventTracker,
        onboardingProgressProvider: OnboardingProgressProvider,
        userRepository: UserRepository,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ) = SecuritySetupSplashUseCases(
        incrementSkipCount = IncrementSecuritySkippedUseCase(userPreferences),
        trackScreenViewed = TrackSecuritySplashViewedUseCase(eventTracker),
        trackContinueSelected = TrackSecuritySplashContinueSelectedUseCase(eventTracker),
        trackSkipSelected = TrackSecuritySplashSkipSelectedUseCase(eventTracker),
        onboardingProgress =
            OnboardingProgressUseCase(
                onboardingProgressProvider = onboardingProgressProvider,
                userRepository = userRepository,
                showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(application, featureExperimentRepository),
            ),
    )

    /**
     * Dagger matches providers by return type, not by name, so the "provides" prefix here has no
     * effect on binding. HealthcareRolesUseCase takes no constructor arguments, so whatever it
     * returns cannot come from an injected repository. Both userRole and saveRole read and write
     * through the same UserRepository passed to this call.
     */
    @Provides
    fun providesHealthcareRoleSelectUseCases(
        userRepository: UserRepository,
        onboardingProgressProvider: OnboardingProgressProvider,
        eventTracker: EventTracker,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ) = HealthcareRoleSelectUseCases(
        roles = HealthcareRolesUseCase(),
        userRole = CurrentHealthcareRoleUseCase(userRepository),
        saveRole = SaveHealthcareRoleUseCase(userRepository),
        onboardingProgress =
            OnboardingProgressUseCase(
                onboardingProgressProvider = onboardingProgressProvider,
                userRepository = userRepository,
                showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(application, featureExperimentRepository),
            ),
        trackScreenViewed = TrackHealthcareRoleSelectViewedUseCase(eventTracker),
    )

    /**
     * This is the only provider that requests UserActionsRepository and
     * NotificationRegistrationRepository. The first goes only to the pre-permission response
     * tracker, the second only to the system alert response tracker. The screen-viewed and
     * alert-viewed trackers use the event tracker alone.
     */
    @Provides
    fun provideNotificationPermissionUseCases(
        eventTracker: EventTracker,
        userActionsRepository: UserActionsRepository,
        onboardingProgressProvider: OnboardingProgressProvider,
        userRepository: UserRepository,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
        notificationRegistrationRepository: NotificationRegistrationRepository,
    ) = NotificationPermissionUseCases(
        onboardingProgress =
            OnboardingProgressUseCase(
                onboardingProgressProvider = onboardingProgressProvider,
                userRepository = userRepository,
                showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(application, featureExperimentRepository),
            ),
        trackScreenViewed = TrackNotificationPromptViewedUseCase(eventTracker),
        trackPrePermissionResponse =
            TrackNotificationPrePermissionPromptResponseUseCase(
                eventTracker,
                userActionsRepository,
            ),
        trackSystemAlertViewed = TrackNotificationSystemAlertViewedUseCase(eventTracker),
        trackSystemAlertResponse =
            TrackNotificationSystemAlertResponseUseCase(
                eventTracker,
                notificationRegistrationRepository,
            ),
    )

    /**
     * This bundle carries the notification-prompt use case on its own, without
     * OnboardingProgressUseCase, so it needs no repository besides FeatureExperimentRepository. It
     * also gets its own instance rather than one shared with any other bundle.
     */
    @Provides
    fun provideRequestedNewOrganisationUseCases(
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ) = RequestedNewOrganisationUseCases(
        showNotificationPrompt =
            ShowNotificationPromptDuringOnboardingUseCase(
                application,
                featureExperimentRepository,
            ),
    )

    /**
     * The splash bundle holds one tracking use case built from the event tracker. No other
     * dependency is requested.
     */
    @Provides
    fun provideCreateAlvoriaAccountNhsSplashUseCases(eventTracker: EventTracker) =
        CreateAlvoriaAccountNhsSplashUseCases(
            trackScreenViewed = TrackCreateAccountNhsSplashViewedUseCase(eventTracker),
        )
}
