/*
 * Hilt module installed for ViewModel lifetimes that builds ConfirmPasswordUseCases around one
 * ConfirmPasswordUseCase. It hands that use case both the general user repository and the
 * logged-in user repository, plus system preferences, so the use case can choose between them on
 * each call.
 */
package com.alvoria.confirm_password_domain.di

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.confirm_password_domain.use_case.ConfirmPasswordUseCase
import com.alvoria.confirm_password_domain.use_case.ConfirmPasswordUseCases
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object ConfirmPasswordDomainModule {

    /**
     * Unscoped, so each injection builds a fresh wrapper and use case.
     */
    @Provides
    fun provideConfirmPasswordUseCases(
        alvoriaUserRepository: UserRepository,
        switchUserRepository: LoggedInUserRepository,
        systemPreferences: SystemPreferences,
    ) = ConfirmPasswordUseCases(
        confirmPassword = ConfirmPasswordUseCase(
            switchUserRepository = switchUserRepository,
            alvoriaUserRepository = alvoriaUserRepository,
            systemPreferences = systemPreferences,
        ),
    )
}
