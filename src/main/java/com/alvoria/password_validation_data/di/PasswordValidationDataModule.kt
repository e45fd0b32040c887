/*
 * Hilt module that binds the PasswordValidator interface to PasswordValidatorImpl for view-model
 * injection, building it from the injected API endpoint.
 */
package com.alvoria.password_validation_data.di

import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.password_validation_data.repository.PasswordValidatorImpl
import com.alvoria.password_validation_domain.repository.PasswordValidator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object PasswordValidationDataModule {
    /**
     * Unscoped, so each injection request gets its own validator and its own requirement list.
     */
    @Provides
    fun providesPasswordValidator(api: SwitchApi): PasswordValidator =
        PasswordValidatorImpl(api)
}
