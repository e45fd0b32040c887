/*
 * Dagger module that supplies the biometric service and the security PIN repository as singletons.
 * The repository is built from the database's security DAO and user preferences.
 */
package com.alvoria.security_data.di

import android.app.Application

import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.security_data.repository.SecurityPinRepositoryImpl
import com.alvoria.security_data.service.BiometricServiceImpl
import com.alvoria.security_domain.repository.SecurityPinRepository
import com.alvoria.security_domain.service.BiometricService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object SecurityDataModule {
    @Provides
    @Singleton
    fun providesBiometricService(app: Application): BiometricService = BiometricServiceImpl(app)

    @Provides
    @Singleton
    fun providesSecurityPinRepository(
        db: SwitchDatabase,
        userPreferences: UserPreferences,
        biometricService: BiometricService,
    ): SecurityPinRepository =
        SecurityPinRepositoryImpl(
            db.securityDao,
            userPreferences,
            biometricService,
        )
}
