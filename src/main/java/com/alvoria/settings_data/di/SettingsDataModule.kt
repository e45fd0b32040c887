/*
 * Binds DeleteAccountRepository in the singleton component without a scope annotation, so each
 * injection point receives a new DeleteAccountRepositoryImpl that holds its own selected type.
 */
package com.alvoria.settings_data.di

import com.alvoria.settings_data.repository.DeleteAccountRepositoryImpl
import com.alvoria.settings_domain.repository.DeleteAccountRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SettingsDataModule {

    @Provides
    fun provideDeleteAccountRepository(): DeleteAccountRepository =
        DeleteAccountRepositoryImpl()
}
