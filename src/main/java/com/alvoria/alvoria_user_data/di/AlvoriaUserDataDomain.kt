/*
 * Binds the user-data repository implementations to their domain interfaces for Hilt, in the
 * application-wide singleton component. Each provider takes network APIs, the SwitchDatabase,
 * preferences or services from the graph and passes them to one constructor, so callers only ever
 * see the domain types. Dagger orders construction by dependency, not by the order of functions in
 * the file. The user repository needs the workspace-agreement repository and the in-memory cache,
 * so both are built before it. Most repositories share the one injected AlvoriaApi, while the
 * token repository is built anew inside two providers rather than bound once.
 */
package com.alvoria.alvoria_user_data.di

import com.alvoria.alvoria_user_data.repository.AlvoriaLogoutRepositoryImpl
import com.alvoria.alvoria_user_data.repository.InMemoryAlvoriaUserCacheImpl
import com.alvoria.alvoria_user_data.repository.NotificationRegistrationRepositoryImpl
import com.alvoria.alvoria_user_data.repository.OrganisationRepositoryImpl
import com.alvoria.alvoria_user_data.repository.PasswordResetRepositoryImpl
import com.alvoria.alvoria_user_data.repository.SecurityPinRepositoryImpl
import com.alvoria.alvoria_user_data.repository.TwoFactorAuthRepositoryImpl
import com.alvoria.alvoria_user_data.repository.UserRepositoryImpl
import com.alvoria.alvoria_user_data.repository.WorkspaceAgreementRepositoryImpl
import com.alvoria.alvoria_user_data.repository.WorkspaceRepositoryImpl
import com.alvoria.alvoria_user_domain.repository.AlvoriaLogoutRepository
import com.alvoria.alvoria_user_domain.repository.InMemoryAlvoriaUserCache
import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.alvoria_user_domain.repository.OrganisationRepository
import com.alvoria.alvoria_user_domain.repository.PasswordResetRepository
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.TwoFactorAuthRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.repository.WorkspaceAgreementRepository
import com.alvoria.alvoria_user_domain.repository.WorkspaceRepository
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_domain.domain.service.BiometricService
import com.alvoria.core_networking.auth.AuthTokenRepositoryImpl
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthTokenKeyProvider
import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaAuthApi
import com.alvoria.core_storage.database.SwitchDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AlvoriaUserDataDomain {

    /**
     * Singleton, so UserRepository and AlvoriaLogoutRepository receive the same cache instance.
     * State one writes is visible to the other.
     */
    @Provides
    @Singleton
    fun providesInMemoryCache(): InMemoryAlvoriaUserCache = InMemoryAlvoriaUserCacheImpl()

    /**
     * Builds the main user repository from the auth, account and Switch APIs, several DAOs of one
     * database, the cache and the agreement repository. The agreement repository is injected, so
     * its provider runs first.
     */
    @Provides
    @Singleton
    fun providesUserRepository(
        authApi: AlvoriaAuthApi,
        alvoriaApi: AlvoriaApi,
        switchUserApi: SwitchApi,
        db: SwitchDatabase,
        inMemoryAlvoriaUserCache: InMemoryAlvoriaUserCache,
        logger: Logger,
        workspaceAgreementRepository: WorkspaceAgreementRepository
    ): UserRepository {
        // This token repository is a private instance, separate from the one built in
        // provideLogoutHandler. The two share no object and meet only through the securityDao of
        // the injected database.
        val authTokenRepository = AuthTokenRepositoryImpl(
            AlvoriaAuthTokenKeyProvider(),
            db.securityDao
        )
        // One AlvoriaApi instance fills the account, workspace and two-factor roles. Splitting
        // those interfaces later only needs changes here.
        return UserRepositoryImpl(
            authApi = authApi,
            accountApi = alvoriaApi,
            switchUserApi = switchUserApi,
            workspaceApi = alvoriaApi,
            twoFactorAuthApi = alvoriaApi,
            tokenRepository = authTokenRepository,
            inMemoryCache = inMemoryAlvoriaUserCache,
            userDao = db.alvoriaUserDao,
            organisationDao = db.alvoriaUserOrganisationDao,
            organisationFeatureDao = db.alvoriaOrganisationFeatureDao,
            twoFactorCredentialsDao = db.twoFactorCredentialsDao,
            workspaceClassificationDao = db.workspaceClassificationDao,
            onboardingDao = db.onboardingDao,
            workspaceAgreementRepository = workspaceAgreementRepository,
            log = logger
        )
    }

    @Provides
    @Singleton
    fun providesOrganisationRepository(
        alvoriaApi: AlvoriaApi,
        logger: Logger
    ): OrganisationRepository =
        OrganisationRepositoryImpl(
            api = alvoriaApi,
            log = logger
        )

    /**
     * Unlike the user repository, the logout implementation is handed the whole SwitchDatabase
     * rather than chosen DAOs, plus its own token repository and the shared cache.
     */
    @Provides
    @Singleton
    fun provideLogoutHandler(
        db: SwitchDatabase,
        inMemoryAlvoriaUserCache: InMemoryAlvoriaUserCache
    ): AlvoriaLogoutRepository {
        val authTokenRepository = AuthTokenRepositoryImpl(
            AlvoriaAuthTokenKeyProvider(),
            db.securityDao
        )
        // Arguments are positional, so their order must follow the AlvoriaLogoutRepositoryImpl
        // constructor.
        return AlvoriaLogoutRepositoryImpl(
            db,
            authTokenRepository,
            inMemoryAlvoriaUserCache
        )
    }

    /**
     * The workspace, two-factor and password-reset providers below are given only AlvoriaApi, with
     * no database or cache. As singletons, each wraps the one injected client.
     */
    @Provides
    @Singleton
    fun provideWorkspaceRepository(
        alvoriaApi: AlvoriaApi
    ): WorkspaceRepository {
        return WorkspaceRepositoryImpl(alvoriaApi)
    }

    @Provides
    @Singleton
    fun provideTwoFactorAuthRepository(
        alvoriaApi: AlvoriaApi
    ): TwoFactorAuthRepository {
        return TwoFactorAuthRepositoryImpl(alvoriaApi)
    }

    @Provides
    @Singleton
    fun providePasswordResetRepository(
        alvoriaApi: AlvoriaApi
    ): PasswordResetRepository {
        return PasswordResetRepositoryImpl(alvoriaApi)
    }

    @Provides
    @Singleton
    fun provideNotificationRegistrationRepository(
        alvoriaApi: AlvoriaApi,
        userPreferences: UserPreferences
    ): NotificationRegistrationRepository {
        // AlvoriaApi is passed as the notifications API; no separate client is used.
        return NotificationRegistrationRepositoryImpl(
            api = alvoriaApi,
            userPreferences = userPreferences
        )
    }

    /**
     * The PIN repository is built on securityDao, the same DAO the token repositories are built
     * on, along with preferences, biometrics, build data and debug settings.
     */
    @Provides
    @Singleton
    fun providesSecurityPinRepository(
        db: SwitchDatabase,
        userPreferences: UserPreferences,
        biometricService: BiometricService,
        buildRepository: BuildRepository,
        debugPreferences: DebugPreferences
    ): SecurityPinRepository {
        // Named arguments make this call independent of the constructor's parameter order, unlike
        // the positional call in provideLogoutHandler.
        return SecurityPinRepositoryImpl(
            dao = db.securityDao,
            userPreferences = userPreferences,
            biometricService = biometricService,
            debugPreferences = debugPreferences,
            buildRepository = buildRepository,
        )
    }

    /**
     * The binding's type is the concrete class itself, so injection points must request
     * OnboardingProgressProvider by that class.
     */
    @Provides
    @Singleton
    fun providesOnboardingProgressProvider(
        biometricService: BiometricService,
    ): OnboardingProgressProvider {
        return OnboardingProgressProvider(
            biometricService = biometricService,
        )
    }

    /**
     * providesUserRepository also consumes this binding, so this singleton is the same instance
     * that the user repository holds. Like the notification repository, it pairs AlvoriaApi with
     * UserPreferences.
     */
    @Provides
    @Singleton
    fun providesWorkspaceAgreementRepository(
        api: AlvoriaApi,
        userPreferences: UserPreferences
    ): WorkspaceAgreementRepository {
        return WorkspaceAgreementRepositoryImpl(
            api = api,
            userPreferences = userPreferences
        )
    }
}
