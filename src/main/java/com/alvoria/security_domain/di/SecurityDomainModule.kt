/*
 * Tells Hilt how to build the four bundles of use cases that the security screens' view models
 * receive. Each use case is wired to the repositories, event tracker, biometric service,
 * preferences and onboarding provider that Hilt supplies from other bindings. Because the module
 * is installed in ViewModelComponent, these bindings can be injected only into view models and
 * what they depend on. No provider carries a scope annotation, so every injection builds a new
 * bundle with new use-case instances; only the injected collaborators are shared between bundles.
 */
package com.alvoria.security_domain.di

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.service.BiometricService
import com.alvoria.security_domain.use_case.BiometricSetupUseCases
import com.alvoria.security_domain.use_case.CanDeviceUseBiometricsUseCase
import com.alvoria.security_domain.use_case.CheckPinUseCase
import com.alvoria.security_domain.use_case.DoesCurrentUserResetPinWithSsoUseCase
import com.alvoria.security_domain.use_case.IncrementPinFailedAttemptsUseCase
import com.alvoria.security_domain.use_case.IsBiometricEnabledUseCase
import com.alvoria.security_domain.use_case.OnboardingProgressUseCase
import com.alvoria.security_domain.use_case.PinAttemptsUseCase
import com.alvoria.security_domain.use_case.PinEntryUseCases
import com.alvoria.security_domain.use_case.SecuritySetupCompleteUseCases
import com.alvoria.security_domain.use_case.SetBiometricsEnabledUseCase
import com.alvoria.security_domain.use_case.SetSecurityPinUseCase
import com.alvoria.security_domain.use_case.SetSecurityPinUseCases
import com.alvoria.security_domain.use_case.TrackBiometricSplashViewedUseCase
import com.alvoria.security_domain.use_case.TrackBiometricsEnabledSuccessfullyFromSplashUseCase
import com.alvoria.security_domain.use_case.TrackBiometricsSkippedFromSplashUseCase
import com.alvoria.security_domain.use_case.TrackConfirmPinSetUseCase
import com.alvoria.security_domain.use_case.TrackEnableBiometricsSelectedFromSplashUseCase
import com.alvoria.security_domain.use_case.TrackPinEntrySuccessUseCase
import com.alvoria.security_domain.use_case.TrackPinSetUseCase
import com.alvoria.security_domain.use_case.TrackPinSetupSuccessUseCase
import com.alvoria.security_domain.use_case.TrackSecurityPinResetSelectedUseCase
import com.alvoria.security_domain.use_case.ValidateSecurePinUseCase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object SecurityDomainModule {
    /**
     * Most pin-setup use cases get their dependencies here. ValidateSecurePinUseCase takes no
     * dependencies. SetSecurityPinUseCase and OnboardingProgressUseCase both receive the same
     * UserRepository, so they see the same logged-in user. The biometric check goes through
     * BiometricService rather than the pin repository.
     */
    @Provides
    fun providesSetSecurityPinUseCases(
        repository: SecurityPinRepository,
        eventTracker: EventTracker,
        biometricService: BiometricService,
        userRepository: UserRepository,
        userPreferences: UserPreferences,
        onboardingProgressProvider: OnboardingProgressProvider
    ) = SetSecurityPinUseCases(
        validatePin = ValidateSecurePinUseCase(),
        setPin = SetSecurityPinUseCase(repository, userRepository),
        biometricsAvailable = CanDeviceUseBiometricsUseCase(biometricService),
        trackPinSet = TrackPinSetUseCase(eventTracker),
        trackConfirmPinSet = TrackConfirmPinSetUseCase(eventTracker),
        trackPinSetupSuccess = TrackPinSetupSuccessUseCase(eventTracker, userPreferences),
        onboardingProgress = OnboardingProgressUseCase(
            onboardingProgressProvider,
            userRepository,
        )
    )

    /**
     * CheckPinUseCase and IncrementPinFailedAttemptsUseCase both find the logged-in user's id
     * through the same UserRepository and pass it to the same SecurityPinRepository. A check and
     * the increment that follows a failed check therefore refer to the same stored record, as long
     * as the logged-in user does not change between the two calls.
     */
    @Provides
    fun providesPinEntryUseCases(
        repository: SecurityPinRepository,
        userRepository: UserRepository,
        eventTracker: EventTracker
    ) = PinEntryUseCases(
        checkPin = CheckPinUseCase(repository, userRepository),
        failedAttempts = PinAttemptsUseCase(repository, userRepository),
        incrementFailedAttempts = IncrementPinFailedAttemptsUseCase(repository, userRepository),
        sso = DoesCurrentUserResetPinWithSsoUseCase(userRepository),
        trackSuccess = TrackPinEntrySuccessUseCase(eventTracker),
        trackPinReset = TrackSecurityPinResetSelectedUseCase(eventTracker),
    )

    /**
     * A new OnboardingProgressUseCase is built here, separate from the one in the pin-setup
     * bundle. Each bundle holds its own instance, and the two are linked only by the provider and
     * repository they share. Two of the tracking use cases also receive UserPreferences.
     */
    @Provides
    fun provideBiometricSetupUseCases(
        repository: SecurityPinRepository,
        userRepository: UserRepository,
        eventTracker: EventTracker,
        userPreferences: UserPreferences,
        onboardingProgressProvider: OnboardingProgressProvider,
    ) = BiometricSetupUseCases(
        enableBiometrics = SetBiometricsEnabledUseCase(repository, userRepository),
        trackScreenViewed = TrackBiometricSplashViewedUseCase(eventTracker, userPreferences),
        trackEnableSelected = TrackEnableBiometricsSelectedFromSplashUseCase(eventTracker),
        trackSkipSelected = TrackBiometricsSkippedFromSplashUseCase(eventTracker),
        trackBiometricsEnabled = TrackBiometricsEnabledSuccessfullyFromSplashUseCase(
            eventTracker,
            userPreferences,
        ),
        onboardingProgress = OnboardingProgressUseCase(
            onboardingProgressProvider,
            userRepository,
        )
    )

    /**
     * This bundle holds just one use case: it reads whether biometrics are enabled for the
     * logged-in user.
     */
    @Provides
    fun provideSecuritySetupCompleteUseCases(
        repository: SecurityPinRepository,
        userRepository: UserRepository,
    ) = SecuritySetupCompleteUseCases(
        biometricsEnabled = IsBiometricEnabledUseCase(repository, userRepository),
    )
}
