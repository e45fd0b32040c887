/*
 * Builds the onboarding screens' use-case bundles for Hilt. Each provider takes repositories,
 * trackers and platform objects from the graph and returns one holder object whose properties are
 * newly built use cases. Inside a bundle, the repositories are shared by reference between its use
 * cases. No provider carries a scope annotation, so Dagger runs the function again, and builds
 * every use case anew, for each injection. The password and NHS bundles each build their own auth
 * token repository from the switch database's security DAO instead of receiving one from the
 * graph.
 */
package com.alvoria.alvoria_onboarding_domain.di

import android.app.Application

import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.NHSLoginSplashUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.NHSLoginUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.NHSLoginWithCookieUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.TrackAlvoriaNHSLoginLogoutSelectedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.TrackAlvoriaNhsLoginViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.TrackLoginFailedUseCase as NhsTrackLoginFailedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.TrackLoginSuccessUseCase as NhsTrackLoginSuccessUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.TrackSignUpWithSsoUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.TrackSsoAuthFailedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.TrackSsoAuthSuccessUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.AlvoriaAccountStatusUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.CheckPecrAgreementUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.DeleteSwitchUserUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.FetchGpConversationUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.LoginUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.LoginWithSwitchUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.PasswordLoginUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.ShouldEmailContinueWithNhsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.TrackAlvoriaPasswordLoginViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.TrackLoginFailedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.TrackLoginSuccessUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.WhitelistedDomainsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.FetchAllowedOrganisationsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.JoinOrganisationUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.OrganisationSelectUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.SkipOrganisationSelectUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.SuggestedOrganisationForSwitchUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.TrackOrganisationSelectViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.TrackOrganisationSelectedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.TrackRequestNewOrganisationTappedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingSectionResultUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.ShowNotificationPromptDuringOnboardingUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.AgreeToTermsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.FetchSwitchUserUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TrackCreateAlvoriaAccountLogoutSelectedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TrackUnknownAccountStatusScreenViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.UnknownAccountStatusUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthCodeEntryUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.UsersTwoFactorAuthSettings
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.VerifyTwoFactorAuthCodeUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.CanUserJoinOtherOrganisationsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.CreateWorkspaceUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.CreateWorkspaceUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.JoinWorkspaceUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.JoinWorkspaceUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.JoinWorkspaceWorkspacesUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.TrackJoinWorkspaceViewedUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.TwoFactorAuthStatusUseCase
import com.alvoria.alvoria_user_domain.repository.OrganisationRepository
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.repository.WorkspaceRepository
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_networking.auth.AuthTokenRepositoryImpl
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthTokenKeyProvider
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.repository.LogoutRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The module is installed in the activity component, so its bindings can be injected only from
 * that component and its descendants. Because the bindings are unscoped, two injection points in
 * the same activity each get a separate bundle instance.
 */
@Module
@InstallIn(ActivityComponent::class)
object AlvoriaOnboardingDomainModule2 {

    /**
     * The same LoggedInUserRepository instance is passed to both fetchSwitchUser and
     * loginWithSwitch, so both work against one repository object. The injected LogoutRepository
     * goes only to deleteSwitchUser, under that use case's switchLogoutRepository parameter.
     */
    @Provides
    fun providesPasswordLoginUseCases(
        userRepository: UserRepository,
        eventTracker: EventTracker,
        configRepository: ConfigRepository,
        switchUserRepository: LoggedInUserRepository,
        db: SwitchDatabase,
        systemPreferences: SystemPreferences,
        privacyRepository: PrivacyRepository,
        logoutRepository: LogoutRepository,
    ): PasswordLoginUseCases {
        // This token repository is built here from a new key provider and the database's
        // securityDao, and only fetchSwitchUser receives it. provideNhsLoginUseCases builds an
        // identical one inline. Any change to how the token repository is constructed has to be
        // made in both places, or the two login paths will read tokens differently.
        val authTokenRepository = AuthTokenRepositoryImpl(
            AlvoriaAuthTokenKeyProvider(),
            db.securityDao,
        )
        // In the FetchSwitchUserUseCase call, a positional argument follows a named one. Kotlin
        // accepts this only while the named argument sits in its own declared position, so
        // reordering or renaming that constructor's parameters breaks this call. privacyRepository
        // is shared by login and checkPecrAgreement, so both read agreement state from the same
        // instance.
        return PasswordLoginUseCases(
            login = LoginUseCase(
                userRepository = userRepository,
                privacyRepository = privacyRepository,
            ),
            trackScreenViewed = TrackAlvoriaPasswordLoginViewedUseCase(
                eventTracker,
            ),
            trackLoginSuccess = TrackLoginSuccessUseCase(
                eventTracker = eventTracker,
            ),
            trackLoginFailed = TrackLoginFailedUseCase(
                eventTracker = eventTracker,
            ),
            whitelistedDomains = WhitelistedDomainsUseCase(
                configRepository,
            ),
            fetchSwitchUser = FetchSwitchUserUseCase(
                switchUserRepository = switchUserRepository,
                authTokenRepository,
            ),
            loginWithSwitch = LoginWithSwitchUseCase(
                switchUserRepository,
            ),
            alvoriaAccountStatus = AlvoriaAccountStatusUseCase(
                userRepository = userRepository,
            ),
            shouldEmailContinueWithNhs = ShouldEmailContinueWithNhsUseCase(
                systemPreferences = systemPreferences,
            ),
            checkPecrAgreement = CheckPecrAgreementUseCase(
                privacyRepository = privacyRepository,
            ),
            deleteSwitchUser = DeleteSwitchUserUseCase(
                switchLogoutRepository = logoutRepository,
            ),
        )
    }

    /**
     * ShowNotificationPromptDuringOnboardingUseCase is constructed twice here from the same
     * application and experiment repository. One copy is nested inside onboardingProgress and the
     * other is the bundle's own showNotificationPrompt. They are distinct objects, so state kept
     * inside one is not visible through the other. The usersCurrentOrganisations property is
     * filled by SuggestedOrganisationForSwitchUseCase. userRepository feeds five of the use cases,
     * including both tracking use cases, which receive it alongside the event tracker.
     */
    @Provides
    fun provideOrganisationSelectUseCases(
        organisationRepository: OrganisationRepository,
        userRepository: UserRepository,
        eventTracker: EventTracker,
        onboardingProgressProvider: OnboardingProgressProvider,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ): OrganisationSelectUseCases =
        OrganisationSelectUseCases(
            allowedOrganisations = FetchAllowedOrganisationsUseCase(
                repository = organisationRepository,
            ),
            joinOrganisation = JoinOrganisationUseCase(
                repository = userRepository,
            ),
            trackScreenViewed = TrackOrganisationSelectViewedUseCase(
                eventTracker = eventTracker,
                userRepository = userRepository,
            ),
            usersCurrentOrganisations = SuggestedOrganisationForSwitchUseCase(
                repository = userRepository,
            ),
            trackRequestNewOrganisationTapped = TrackRequestNewOrganisationTappedUseCase(
                eventTracker = eventTracker,
            ),
            trackOrganisationSelected = TrackOrganisationSelectedUseCase(
                eventTracker = eventTracker,
                userRepository = userRepository,
            ),
            skipOrganisationSelect = SkipOrganisationSelectUseCase(
                userRepository = userRepository,
            ),
            onboardingProgress = OnboardingProgressUseCase(
                onboardingProgressProvider = onboardingProgressProvider,
                userRepository = userRepository,
                showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(
                    app = application,
                    featureExperimentRepository = featureExperimentRepository,
                ),
            ),
            showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(
                app = application,
                featureExperimentRepository = featureExperimentRepository,
            ),
        )

    /**
     * This is the smallest onboarding bundle. Workspace creation and its event tracking both go
     * through the single create use case, which receives the tracker directly; no separate
     * tracking use case is built. The notification prompt here is the only one in this bundle.
     */
    @Provides
    fun provideCreateWorkspaceUseCases(
        userRepository: UserRepository,
        eventTracker: EventTracker,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ): CreateWorkspaceUseCases =
        CreateWorkspaceUseCases(
            create = CreateWorkspaceUseCase(
                userRepository = userRepository,
                eventTracker = eventTracker,
            ),
            showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(
                app = application,
                featureExperimentRepository = featureExperimentRepository,
            ),
        )

    /**
     * This bundle has no top-level notification prompt. Instead, two separate prompt instances are
     * built: one inside sectionResult and one inside onboardingProgress. SecurityPinRepository is
     * used only by sectionResult. verifyCode is the only use case here that gets the event
     * tracker, so any tracking for this flow happens inside it.
     */
    @Provides
    fun provideTwoFactorAuthCodeEntryUseCases(
        userRepository: UserRepository,
        eventTracker: EventTracker,
        securityPinRepository: SecurityPinRepository,
        onboardingProgressProvider: OnboardingProgressProvider,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ): TwoFactorAuthCodeEntryUseCases =
        TwoFactorAuthCodeEntryUseCases(
            currentCredentials = UsersTwoFactorAuthSettings(
                userRepository = userRepository,
            ),
            verifyCode = VerifyTwoFactorAuthCodeUseCase(
                userRepository = userRepository,
                eventTracker = eventTracker,
            ),
            sectionResult = OnboardingSectionResultUseCase(
                userRepository = userRepository,
                securityPinRepository = securityPinRepository,
                showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(
                    app = application,
                    featureExperimentRepository = featureExperimentRepository,
                ),
            ),
            onboardingProgress = OnboardingProgressUseCase(
                onboardingProgressProvider = onboardingProgressProvider,
                userRepository = userRepository,
                showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(
                    app = application,
                    featureExperimentRepository = featureExperimentRepository,
                ),
            ),
        )

    /**
     * The injected WorkspaceRepository feeds only the workspaces listing. Joining a workspace, the
     * two-factor status check and the organisation-switch check all go through userRepository
     * instead. The canUserSwitchOrganisation property is filled by
     * CanUserJoinOtherOrganisationsUseCase. As in the organisation-select bundle, one prompt
     * instance is nested inside onboardingProgress and a second one is the bundle's own property.
     */
    @Provides
    fun provideJoinWorkspaceUseCases(
        repository: WorkspaceRepository,
        userRepository: UserRepository,
        eventTracker: EventTracker,
        onboardingProgressProvider: OnboardingProgressProvider,
        application: Application,
        featureExperimentRepository: FeatureExperimentRepository,
    ): JoinWorkspaceUseCases =
        JoinWorkspaceUseCases(
            workspaces = JoinWorkspaceWorkspacesUseCase(
                repository = repository,
            ),
            joinWorkspace = JoinWorkspaceUseCase(
                repository = userRepository,
                eventTracker = eventTracker,
            ),
            twoFactorAuthStatus = TwoFactorAuthStatusUseCase(
                userRepository = userRepository,
            ),
            trackScreenViewed = TrackJoinWorkspaceViewedUseCase(
                eventTracker = eventTracker,
            ),
            canUserSwitchOrganisation = CanUserJoinOtherOrganisationsUseCase(
                userRepository = userRepository,
            ),
            onboardingProgress = OnboardingProgressUseCase(
                onboardingProgressProvider = onboardingProgressProvider,
                userRepository = userRepository,
                showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(
                    app = application,
                    featureExperimentRepository = featureExperimentRepository,
                ),
            ),
            showNotificationPrompt = ShowNotificationPromptDuringOnboardingUseCase(
                app = application,
                featureExperimentRepository = featureExperimentRepository,
            ),
        )

    /**
     * The return type is inferred from the constructor call, so the type Dagger binds is whatever
     * NHSLoginUseCases is. Every use case here takes its arguments by position, so reordering any
     * of those constructors' parameters silently changes what is passed whenever the types still
     * match. The Nhs-prefixed aliases pick the login success and failure trackers from the nhs
     * package rather than the password package's classes of the same name. fetchSwitchUser reuses
     * the sign-up FetchSwitchUserUseCase with an inline token repository built the same way as in
     * the password bundle.
     */
    @Provides
    fun provideNhsLoginUseCases(
        userRepository: UserRepository,
        switchUserRepository: LoggedInUserRepository,
        messagingRepository: ClinicianMessagingRepository,
        eventTracker: EventTracker,
        privacyRepository: PrivacyRepository,
        db: SwitchDatabase,
    ) = NHSLoginUseCases(
        login = NHSLoginWithCookieUseCase(userRepository, privacyRepository),
        fetchGpConversation = FetchGpConversationUseCase(messagingRepository),
        trackSignUpWithSso = TrackSignUpWithSsoUseCase(eventTracker),
        trackLoginSuccess = NhsTrackLoginSuccessUseCase(eventTracker),
        trackLoginFailed = NhsTrackLoginFailedUseCase(eventTracker),
        fetchSwitchUser = FetchSwitchUserUseCase(
            switchUserRepository,
            AuthTokenRepositoryImpl(AlvoriaAuthTokenKeyProvider(), db.securityDao),
        ),
        agreeToTerms = AgreeToTermsUseCase(userRepository, eventTracker),
        trackAuthSuccess = TrackSsoAuthSuccessUseCase(eventTracker),
        trackAuthFailure = TrackSsoAuthFailedUseCase(eventTracker),
        trackLoginScreenViewed = TrackAlvoriaNhsLoginViewedUseCase(eventTracker),
    )

    /**
     * The splash bundle holds a single use case, which records the logout selection through the
     * injected event tracker.
     */
    @Provides
    fun provideNHSLoginSplashUseCases(eventTracker: EventTracker) =
        NHSLoginSplashUseCases(trackLogout = TrackAlvoriaNHSLoginLogoutSelectedUseCase(eventTracker))

    /**
     * Both use cases receive the same event tracker instance, one for the screen-viewed event and
     * one for the logout selection on the unknown account status screen.
     */
    @Provides
    fun provideUnknownAccountStatusUseCases(eventTracker: EventTracker) =
        UnknownAccountStatusUseCases(
            trackScreenViewed = TrackUnknownAccountStatusScreenViewedUseCase(eventTracker),
            trackLogout = TrackCreateAlvoriaAccountLogoutSelectedUseCase(eventTracker),
        )
}
