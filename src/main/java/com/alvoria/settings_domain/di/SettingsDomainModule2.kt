/*
 * Provides bindings for the activity component. One is a confirm-password bundle over
 * LoggedInUserRepository. The other is a security_domain SecurityPinRepository, built by wrapping
 * the alvoria_user_domain PIN repository and UserRepository in UserSecurityPinRepository. Because
 * the module is installed in ActivityComponent, these bindings are reachable from activity-level
 * injection but not from the ViewModelComponent module's use cases.
 */
package com.alvoria.settings_domain.di

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.security_data.repository.UserSecurityPinRepository
import com.alvoria.security_domain.repository.SecurityPinRepository
import com.alvoria.settings_domain.use_case.password.ConfirmPasswordUseCase
import com.alvoria.settings_domain.use_case.password.ConfirmPasswordUseCases
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object SettingsDomainModule2 {

    /**
     * This provider is unscoped, so each activity injection gets a new ConfirmPasswordUseCase.
     */
    @Provides
    fun providesConfirmPasswordUseCases(
        repository: LoggedInUserRepository
    ): ConfirmPasswordUseCases {
        return ConfirmPasswordUseCases(
            confirmPassword = ConfirmPasswordUseCase(repository)
        )
    }

    /** The security settings graph's PIN repository, over the logged-in user's PIN store. */
    @Provides
    fun providesSettingsSecurityPinRepository(
        repository: com.alvoria.alvoria_user_domain.repository.SecurityPinRepository,
        userRepository: UserRepository
    ): SecurityPinRepository = UserSecurityPinRepository(repository, userRepository)
}
