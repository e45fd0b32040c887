package com.alvoria.password_validation_data.di

import com.alvoria.core_networking.endpoints.PasswordApi
import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.password_validation_data.repository.PasswordValidatorImpl
import com.alvoria.password_validation_domain.repository.PasswordValidator
import dagger.Module
import dagger.Provides

@Module
object PasswordValidationDataModule {
    @Provides
    fun providesPasswordValidator(api: SwitchApi): PasswordValidator =
        PasswordValidatorImpl(api as PasswordApi)
}
