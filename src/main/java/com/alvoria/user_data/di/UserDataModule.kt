/*
 * Hilt module in the singleton component that builds the user-data repositories from the shared
 * API, database, preference and token objects. Every provider is @Singleton, so each repository is
 * created once for the application and handed to every injection point. Hilt resolves providers by
 * their dependencies, not by their order in this file. LoggedInUserRepository needs the
 * HospitalRepository, InMemoryUserCache and UserFeaturesRepository built here, and
 * LogoutRepository shares that same cache.
 */
package com.alvoria.user_data.di

import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_networking.endpoints.AuthApi
import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.user_data.repository.HospitalRepositoryImpl
import com.alvoria.user_data.repository.InMemoryUserCacheImpl
import com.alvoria.user_data.repository.LoggedInUserRepositoryImpl
import com.alvoria.user_data.repository.LogoutRepositoryImpl
import com.alvoria.user_data.repository.PasswordResetRepositoryImpl
import com.alvoria.user_data.repository.UserFeaturesRepositoryImpl
import com.alvoria.user_domain.repository.HospitalRepository
import com.alvoria.user_domain.repository.InMemoryUserCache
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.repository.LogoutRepository
import com.alvoria.user_domain.repository.PasswordResetRepository
import com.alvoria.user_domain.repository.UserFeaturesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UserDataModule {
    @Provides
    @Singleton
    fun provideHospitalRepository(
        api: SwitchApi,
        db: SwitchDatabase,
        userPreferences: UserPreferences
    ): HospitalRepository {
        // Argument order must match the constructor: two DAOs from the database, then the same
        // SwitchApi instance for two separate parameters, then preferences.
        return HospitalRepositoryImpl(
            db.favouriteHospitalDao,
            db.organisationDao,
            api,
            api,
            userPreferences
        )
    }

    @Provides
    @Singleton
    fun provideLogoutRepository(
        db: SwitchDatabase,
        tokenRepository: AuthTokenRepository,
        userPreferences: UserPreferences,
        systemPreferences: SystemPreferences,
        inMemoryUserCache: InMemoryUserCache
    ): LogoutRepository {
        // The whole database is passed here, not single DAOs as in the hospital and logged-in user
        // providers.
        return LogoutRepositoryImpl(
            db,
            tokenRepository,
            userPreferences,
            systemPreferences,
            inMemoryUserCache
        )
    }

    @Provides
    @Singleton
    fun provideInMemoryCache(): InMemoryUserCache {
        return InMemoryUserCacheImpl()
    }

    @Provides
    @Singleton
    fun provideLoggedInUserRepository(
        db: SwitchDatabase,
        tokenRepository: AuthTokenRepository,
        hospitalRepository: HospitalRepository,
        api: SwitchApi,
        authApi: AuthApi,
        userPreferences: UserPreferences,
        logoutHandler: LogoutHandler,
        inMemoryUserCache: InMemoryUserCache,
        userFeaturesRepository: UserFeaturesRepository,
        logger: Logger
    ): LoggedInUserRepository {
        // The arguments are positional: three DAOs, the token and hospital repositories, AuthApi,
        // then the same SwitchApi for three parameters. Reordering these or the constructor can
        // swap same-typed slots without a compile error.
        return LoggedInUserRepositoryImpl(
            db.userDao,
            db.favouriteHospitalDao,
            db.organisationDao,
            tokenRepository,
            hospitalRepository,
            authApi,
            api,
            api,
            api,
            userPreferences,
            logoutHandler,
            inMemoryUserCache,
            userFeaturesRepository,
            logger
        )
    }

    @Provides
    @Singleton
    fun providePasswordResetRepository(api: SwitchApi): PasswordResetRepository {
        return PasswordResetRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideUserFeaturesRepository(
        api: SwitchApi,
        userPreferences: UserPreferences
    ): UserFeaturesRepository {
        // The arguments go in the reverse of this provider's parameter order: preferences first,
        // then the API.
        return UserFeaturesRepositoryImpl(userPreferences, api)
    }
}
