/*
 * Builds the settings feature's use-case bundles for the ViewModel component. Each bundle is a
 * holder that wraps one or more use cases around injected repositories and services. None of the
 * providers has a scope annotation, so every injection constructs new use-case objects. Two user
 * repositories are used. LoggedInUserRepository backs the password, delete-account and email
 * bundles and part of the switch-feature check. UserRepository backs the biometrics, tutorial and
 * NHS-password use cases.
 */
package com.alvoria.settings_domain.di

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.service.BiometricService
import com.alvoria.settings_domain.use_case.delete_account.DeleteAccountUseCase
import com.alvoria.settings_domain.use_case.delete_account.DeleteAccountUseCases
import com.alvoria.settings_domain.use_case.email.ChangeEmailUseCase
import com.alvoria.settings_domain.use_case.email.ChangeEmailUseCases
import com.alvoria.settings_domain.use_case.email.WhitelistedDomainsUseCase
import com.alvoria.settings_domain.use_case.password.ChangePasswordUseCase
import com.alvoria.settings_domain.use_case.password.ChangePasswordUseCases
import com.alvoria.settings_domain.use_case.security.CanDeviceUseBiometricsUseCase
import com.alvoria.settings_domain.use_case.security.CheckIsBiometricsEnabledUseCase
import com.alvoria.settings_domain.use_case.security.DoesUseConfirmPasswordWithNhsUseCase
import com.alvoria.settings_domain.use_case.security.SecuritySettingsUseCases
import com.alvoria.settings_domain.use_case.security.SetBiometricsEnabledUseCase
import com.alvoria.settings_domain.use_case.settings.DisplaySwitchFeatureSettingsUseCase
import com.alvoria.settings_domain.use_case.settings.DisplayTutorialSettingsUseCase
import com.alvoria.settings_domain.use_case.settings.SettingsUseCases
import com.alvoria.settings_domain.use_case.settings.TrackSettingSelectedUseCase
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object SettingsDomainModule {

    /**
     * The same UserRepository instance goes to both display use cases. The switch-feature check
     * also reads LoggedInUserRepository and SystemPreferences, while the tutorial check needs only
     * UserRepository.
     */
    @Provides
    fun provideSettingsUseCases(
        eventTracker: EventTracker,
        switchUserRepository: LoggedInUserRepository,
        alvoriaUserRepository: UserRepository,
        systemPreferences: SystemPreferences
    ): SettingsUseCases {
        return SettingsUseCases(
            trackSettingSelected = TrackSettingSelectedUseCase(
                eventTracker
            ),
            displaySwitchFeatures = DisplaySwitchFeatureSettingsUseCase(
                switchUserRepository,
                alvoriaUserRepository,
                systemPreferences
            ),
            displayTutorials = DisplayTutorialSettingsUseCase(
                alvoriaUserRepository
            )
        )
    }

    /**
     * The password and delete-account bundles each hold a single use case built on
     * LoggedInUserRepository rather than UserRepository.
     */
    @Provides
    fun providesChangePasswordUseCases(
        userRepository: LoggedInUserRepository
    ): ChangePasswordUseCases {
        return ChangePasswordUseCases(
            changePassword = ChangePasswordUseCase(userRepository)
        )
    }

    @Provides
    fun providesDeleteAccountUseCases(
        userRepository: LoggedInUserRepository
    ): DeleteAccountUseCases {
        return DeleteAccountUseCases(
            deleteAccount = DeleteAccountUseCase(userRepository)
        )
    }

    /**
     * The PIN repository here is the alvoria_user_domain type, not the security_domain
     * SecurityPinRepository that SettingsDomainModule2 provides for the activity component. The
     * check and set biometrics use cases receive the same PIN repository and UserRepository
     * instances, so both work over one pair of dependencies.
     */
    @Provides
    fun providesSecuritySettingsUseCases(
        repository: SecurityPinRepository,
        biometricService: BiometricService,
        userRepository: UserRepository
    ): SecuritySettingsUseCases {
        // Only canDeviceUseBiometrics depends on BiometricService. The other three members are
        // built from repositories, and confirmPasswordWithNhs uses UserRepository alone.
        return SecuritySettingsUseCases(
            checkIsBiometricsEnabled = CheckIsBiometricsEnabledUseCase(repository, userRepository),
            setBiometricsEnabled = SetBiometricsEnabledUseCase(repository, userRepository),
            canDeviceUseBiometrics = CanDeviceUseBiometricsUseCase(biometricService),
            confirmPasswordWithNhs = DoesUseConfirmPasswordWithNhsUseCase(userRepository)
        )
    }

    /**
     * WhitelistedDomainsUseCase is built from ConfigRepository only, separate from the change use
     * case, which goes through LoggedInUserRepository.
     */
    @Provides
    fun providesChangeEmailUseCases(
        repository: LoggedInUserRepository,
        configRepository: ConfigRepository
    ): ChangeEmailUseCases {
        return ChangeEmailUseCases(
            changeEmail = ChangeEmailUseCase(repository),
            whitelistedDomains = WhitelistedDomainsUseCase(configRepository)
        )
    }
}
