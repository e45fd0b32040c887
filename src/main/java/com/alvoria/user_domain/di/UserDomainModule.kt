/*
 * Hilt module for the ViewModel component that builds AuthUseCases, wrapping an Authenticate use
 * case around the injected LoggedInUserRepository.
 */
package com.alvoria.user_domain.di

import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.use_case.AuthUseCases
import com.alvoria.user_domain.use_case.Authenticate
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UserDomainModule {

    /**
     * No scope annotation, so every injection creates a new instance.
     */
    @Provides
    fun provideAuthUseCases(repository: LoggedInUserRepository): AuthUseCases {
        return AuthUseCases(
            auth = Authenticate(repository)
        )
    }

}
