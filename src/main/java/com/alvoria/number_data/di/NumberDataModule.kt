/*
 * Hilt module that builds the four number repositories in the app-wide singleton component. Each
 * provider gets the shared SwitchApi. The hospital and favourite repositories also take their DAOs
 * from the injected SwitchDatabase, so all repositories built here share one network client and
 * one database instance.
 */
package com.alvoria.number_data.di

import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.number_data.repository.ExcludedNumberRepositoryImpl
import com.alvoria.number_data.repository.FavouriteNumberRepositoryImpl
import com.alvoria.number_data.repository.HospitalNumberRepositoryImpl
import com.alvoria.number_data.repository.ModifiedNumberRepositoryImpl
import com.alvoria.number_domain.repository.ExcludedNumberRepository
import com.alvoria.number_domain.repository.FavouriteNumberRepository
import com.alvoria.number_domain.repository.HospitalNumberRepository
import com.alvoria.number_domain.repository.ModifiedNumberRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NumberDataModule {
    /**
     * The one SwitchApi serves as both api and exclusionListApi. The three DAOs all
     * come from the same SwitchDatabase.
     */
    @Provides
    @Singleton
    fun providesNumberRepository(
        api: SwitchApi,
        db: SwitchDatabase,
        logger: Logger,
    ): HospitalNumberRepository =
        HospitalNumberRepositoryImpl(
            dao = db.numberDao,
            tagDao = db.numberTagDao,
            recentItemDao = db.recentItemDao,
            api = api,
            exclusionListApi = api,
            logger = logger,
        )

    /**
     * Only the favourite DAO is passed here. This repository gets no logger and no tag or
     * recent-item DAO.
     */
    @Provides
    @Singleton
    fun providesFavouriteNumberRepository(
        api: SwitchApi,
        db: SwitchDatabase,
    ): FavouriteNumberRepository =
        FavouriteNumberRepositoryImpl(
            dao = db.favouriteNumberDao,
            api = api,
        )

    /**
     * The excluded and modified repositories take only the API and get no database access from
     * this module.
     */
    @Provides
    @Singleton
    fun provideExcludedNumberRepository(api: SwitchApi): ExcludedNumberRepository =
        ExcludedNumberRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideModifiedNumberRepository(api: SwitchApi): ModifiedNumberRepository =
        ModifiedNumberRepositoryImpl(api)
}
