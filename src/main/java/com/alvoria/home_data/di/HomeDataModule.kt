/*
 * Hilt module in the singleton component that binds the home domain's recent-item, debug and
 * home-page-cache interfaces to their data-layer implementations. The first two are built from
 * DAOs taken from the one injected SwitchDatabase, so they share its tables. Because of
 * @Singleton, each binding is created once per application component and then reused.
 */
package com.alvoria.home_data.di

import com.alvoria.alvoria_user_domain.repository.AlvoriaLogoutRepository
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_networking.auth.AuthTokenRepositoryImpl
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthTokenKeyProvider
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.home_data.repository.DebugRepositoryImpl
import com.alvoria.home_data.repository.HomePageCacheImpl
import com.alvoria.home_data.repository.RecentItemRepositoryImpl
import com.alvoria.home_domain.repository.DebugRepository
import com.alvoria.home_domain.repository.HomePageCache
import com.alvoria.home_domain.repository.RecentItemRepository
import com.alvoria.survey_domain.repository.SurveyRepository
import com.alvoria.user_domain.repository.UserFeaturesRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object HomeDataModule {
    /**
     * Both DAOs come from the same database instance, so recent items and local settings are
     * stored together.
     */
    @Provides
    @Singleton
    fun providesRecentItemRepository(db: SwitchDatabase): RecentItemRepository =
        RecentItemRepositoryImpl(
            dao = db.recentItemDao,
            settingsDao = db.localSettingDao
        )

    /**
     * The token repository is built here rather than injected. It wraps the same securityDao that
     * is also passed in directly, so both paths read the same stored security data.
     */
    @Provides
    @Singleton
    fun providesDebugRepository(
        db: SwitchDatabase,
        featuresRepository: UserFeaturesRepository,
        alvoriaLogoutRepository: AlvoriaLogoutRepository,
        userPreferences: UserPreferences,
        surveyRepository: SurveyRepository
    ): DebugRepository =
        DebugRepositoryImpl(
            alvoriaTokenRepository = AuthTokenRepositoryImpl(
                AlvoriaAuthTokenKeyProvider(),
                db.securityDao
            ),
            securityDao = db.securityDao,
            recentItemDao = db.recentItemDao,
            featuresRepository = featuresRepository,
            alvoriaLogoutRepository = alvoriaLogoutRepository,
            userPreferences = userPreferences,
            surveyRepository = surveyRepository
        )

    /**
     * Needs no dependencies; as a singleton, a single HomePageCacheImpl instance is shared by
     * every injection site.
     */
    @Provides
    @Singleton
    fun provideHomePageCache(): HomePageCache = HomePageCacheImpl()
}
