/*
 * Builds the analytics stack as Hilt singletons. The Rudderstack and Mixpanel clients are set up
 * from BuildRepository values and then handed to the event tracker and the experiment flag
 * repository. PrivacyRepository goes to the tracker and to both experiment repositories, so each
 * one can gate its own work on consent. Flag data is layered: ExperimentFlagRepository reads
 * Mixpanel, and FeatureExperimentRepository builds on it together with the experiments DAO.
 */
package com.alvoria.analytics_data.di

import android.app.Application
import android.content.Context

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_data.repository.EventTrackerImpl
import com.alvoria.analytics_data.repository.ExperimentFlagRepositoryImpl
import com.alvoria.analytics_data.repository.FeatureExperimentRepositoryImpl
import com.alvoria.analytics_data.repository.PrivacyRepositoryImpl
import com.alvoria.analytics_data.repository.UserActionsRepositoryImpl
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.ExperimentFlagRepository
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.analytics_domain.repository.UserActionsRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.mpmetrics.MixpanelOptions
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsDataModule {
    @Provides
    @Singleton
    fun provideRudderstackClient(
        app: Application,
        buildRepository: BuildRepository
    ): RudderClient {
        // Device ID, lifecycle events and deep links are not collected automatically. Rudderstack
        // data comes from the identify and track calls that EventTrackerImpl makes.
        val configBuilder = RudderConfig.Builder()
            .withDataPlaneUrl(buildRepository.rudderstackUrl())
            .withCollectDeviceId(false)
            .withTrackLifecycleEvents(false)
            .withNewLifecycleEvents(false)
            .withTrackDeepLinks(false)

        // Both the write key and the data plane URL come from BuildRepository, so the destination
        // depends on the build.
        return RudderClient.getInstance(
            app,
            buildRepository.rudderstackKey(),
            configBuilder.build()
        )
    }

    @Provides
    @Singleton
    fun provideMixpanelApi(app: Application, buildRepository: BuildRepository): MixpanelAPI {
        // Feature flags must be on here, because EventTrackerImpl calls flags.loadFlags after each
        // Mixpanel identify.
        val config = MixpanelOptions.Builder()
            .featureFlagsEnabled(true)
            .build()

        return MixpanelAPI.getInstance(
            app,
            buildRepository.mixpanelToken(),
            false,
            config
        )
    }

    /**
     * One consent source, built from both user repositories and SystemPreferences, is shared by
     * the tracker and both experiment repositories.
     */
    @Provides
    @Singleton
    fun providePrivacyRepository(
        switchUserRepository: LoggedInUserRepository,
        alvoriaUserRepository: UserRepository,
        systemPreferences: SystemPreferences
    ): PrivacyRepository {
        return PrivacyRepositoryImpl(
            switchUserRepository,
            alvoriaUserRepository,
            systemPreferences
        )
    }

    /**
     * The singleton scope matters. EventTrackerImpl registers a logged-in-user observer and caches
     * the last identified ids, so a second instance would identify users twice.
     */
    @Provides
    @Singleton
    fun provideEventTracker(
        buildRepository: BuildRepository,
        privacyRepository: PrivacyRepository,
        alvoriaUserRepository: UserRepository,
        rudderClient: RudderClient,
        securityPinRepository: SecurityPinRepository,
        mixpanelAPI: MixpanelAPI,
        app: Application,
        systemPreferences: SystemPreferences
    ): EventTracker {
        return EventTrackerImpl(
            rudderClient = rudderClient,
            buildRepository = buildRepository,
            alvoriaUser = alvoriaUserRepository,
            securityPinRepository = securityPinRepository,
            mixpanelApi = mixpanelAPI,
            context = app,
            privacyRepository = privacyRepository,
            systemPreferences = systemPreferences
        )
    }

    /**
     * This shares the MixpanelAPI singleton with the tracker, so flags follow whatever distinct id
     * the tracker last set.
     */
    @Provides
    @Singleton
    fun provideExperimentFlagsRepository(
        mixpanelAPI: MixpanelAPI,
        buildRepository: BuildRepository,
        privacyRepository: PrivacyRepository,
        systemPreferences: SystemPreferences
    ): ExperimentFlagRepository {
        return ExperimentFlagRepositoryImpl(
            mixpanelAPI,
            privacyRepository = privacyRepository,
            systemPreferences = systemPreferences,
            buildRepository = buildRepository
        )
    }

    @Provides
    @Singleton
    fun provideFeatureExperimentRepository(
        flagsRepository: ExperimentFlagRepository,
        db: SwitchDatabase,
        buildRepository: BuildRepository,
        privacyRepository: PrivacyRepository
    ): FeatureExperimentRepository {
        // Combines the flag repository with the experimentsDao from SwitchDatabase.
        return FeatureExperimentRepositoryImpl(
            flagsRepository,
            db.experimentsDao,
            buildRepository,
            privacyRepository
        )
    }

    @Singleton
    @Provides
    fun providesUserActionsRepository(
        app: Application
    ): UserActionsRepository {
        // UserActionsRepositoryImpl is backed by its own private SharedPreferences file.
        val preferences = app.getSharedPreferences(
            "UserActionsPrefs",
            Context.MODE_PRIVATE
        )
        return UserActionsRepositoryImpl(preferences)
    }
}
