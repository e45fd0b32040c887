/*
 * Hilt module that binds the config layer's interfaces to their implementations as app-wide
 * singletons. Each provider builds one implementation from injected dependencies. The RemoteConfig
 * built by providesRemoteConfig is itself a parameter of providesConfigRepository, so Hilt creates
 * it first and the repository shares that single instance. ConfigRepositoryImpl receives four DAOs
 * taken from SwitchDatabase rather than the database itself.
 */
package com.alvoria.config_data.di

import com.alvoria.config_data.repository.ConfigRepositoryImpl
import com.alvoria.config_data.repository.JavascriptRepositoryImpl
import com.alvoria.config_data.repository.RemoteConfig
import com.alvoria.config_data.repository.RemoteConfigImpl
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.config_domain.repository.JavascriptRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_networking.endpoints.SitesApi
import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.core_storage.database.SwitchDatabase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object ConfigDataModule {
    @Singleton
    @Provides
    fun providesRemoteConfig(
        buildRepository: BuildRepository,
        logger: Logger
    ): RemoteConfig = RemoteConfigImpl(buildRepository, logger)

    /**
     * Arguments are passed by position, so their order must match ConfigRepositoryImpl's
     * constructor exactly; reordering the DAOs would compile only if their types differ.
     */
    @Singleton
    @Provides
    fun providesConfigRepository(
        db: SwitchDatabase,
        sitesApi: SitesApi,
        switchApi: SwitchApi,
        systemPreferences: SystemPreferences,
        remoteConfig: RemoteConfig,
        logger: Logger
    ): ConfigRepository = ConfigRepositoryImpl(
        sitesApi,
        switchApi,
        db.roleDao,
        db.gradeDao,
        db.whitelistedDomainDao,
        db.supportedVersionDao,
        systemPreferences,
        remoteConfig,
        logger
    )

    /**
     * JavascriptRepositoryImpl takes preferences first and the API second, the reverse of this
     * method's parameter order.
     */
    @Singleton
    @Provides
    fun provideJavascriptRepository(
        sitesApi: SitesApi,
        systemPreferences: SystemPreferences
    ): JavascriptRepository =
        JavascriptRepositoryImpl(systemPreferences, sitesApi)
}
