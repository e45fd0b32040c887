/*
 * Hilt module that supplies GPContactRepository app-wide. It builds GPContactRepositoryImpl from
 * the two network APIs and from the gpContactDao and recentItemDao of the shared SwitchDatabase.
 */
package com.alvoria.gp_data.di

import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.gp_data.repository.GPContactRepositoryImpl
import com.alvoria.gp_domain.repository.GPContactRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GPDataModule {

    /**
     * Singleton scope means one instance for the component's lifetime, so every injection point
     * shares the same repository.
     */
    @[Singleton Provides]
    fun providesGpContactRepository(
        api: SwitchApi,
        alvoriaApi: AlvoriaApi,
        db: SwitchDatabase
    ): GPContactRepository = GPContactRepositoryImpl(
        api = api,
        practiceApi = alvoriaApi,
        dao = db.gpContactDao,
        recentItemDao = db.recentItemDao
    )
}
