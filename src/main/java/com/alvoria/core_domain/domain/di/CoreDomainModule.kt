/*
 * Tells Hilt how to build the core preference stores, location provider, logger and biometric
 * service for the app-wide singleton component. Because every provider is marked @Singleton, the
 * first request builds the object and each later injection gets that same instance. Four providers
 * wrap a SharedPreferences file in an implementation class through a constructor reference, and
 * one of those files is encrypted. The others wrap the Application, a BuildRepository or a
 * BiometricManager.
 */
package com.alvoria.core_domain.domain.di

import android.app.Application
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.alvoria.core_domain.data.preferences.DebugPreferencesImpl
import com.alvoria.core_domain.data.preferences.EncryptedPreferencesImpl
import com.alvoria.core_domain.data.preferences.SystemPreferencesImpl
import com.alvoria.core_domain.data.preferences.UserPreferencesImpl
import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.preferences.EncryptedPreferences
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_domain.domain.repository.LoggerImpl
import com.alvoria.core_domain.domain.service.BiometricService
import com.alvoria.core_domain.domain.service.BiometricServiceImpl
import com.alvoria.core_domain.domain.util.LocationProvider
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoreDomainModule {
    /**
     * Each plain store uses its own private file name, so renaming the string opens a new empty
     * file and leaves the saved values behind.
     */
    @Provides
    @Singleton
    fun providesSystemPreferences(app: Application): SystemPreferences =
        app
            .getSharedPreferences("SystemPrefs", Context.MODE_PRIVATE)
            .let(::SystemPreferencesImpl)

    /**
     * Saved user values live under the "InductionPrefs" file name, not under a name that matches
     * the type.
     */
    @Provides
    @Singleton
    fun providesUserPreferences(app: Application): UserPreferences =
        app
            .getSharedPreferences("InductionPrefs", Context.MODE_PRIVATE)
            .let(::UserPreferencesImpl)

    /**
     * Keys are encrypted with AES256-SIV, which gives the same output each time so a key can still
     * be looked up, and values with AES256-GCM under a master key held by the Android Keystore;
     * changing the file name or the schemes leaves earlier values unreadable.
     */
    @Provides
    @Singleton
    fun provideEncryptedPreferences(app: Application): EncryptedPreferences =
        EncryptedSharedPreferences
            .create(
                app,
                "secure_prefs",
                MasterKey
                    .Builder(app)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            ).let(::EncryptedPreferencesImpl)

    @Provides
    @Singleton
    fun provideDebugPreferences(app: Application): DebugPreferences =
        app
            .getSharedPreferences("DebugPrefs", Context.MODE_PRIVATE)
            .let(::DebugPreferencesImpl)

    @Provides
    @Singleton
    fun providesLocationProvider(app: Application) = LocationProvider(app)

    /**
     * Hilt must find a binding for BuildRepository to build this logger.
     */
    @Provides
    @Singleton
    fun provideLogger(buildRepository: BuildRepository): Logger = LoggerImpl(buildRepository)

    @Provides
    @Singleton
    fun providesBiometricService(app: Application): BiometricService =
        BiometricManager
            .from(app)
            .let(::BiometricServiceImpl)
}
