package com.alvoria.gp_data.di

import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.gp_data.repository.GPContactRepositoryImpl
import com.alvoria.gp_domain.repository.GPContactRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object GPDataModule {

    @[Singleton Provides]
    /**
     * As a singleton, every injection site shares one repository, and both DAOs come from the same
     * SwitchDatabase.
     */
    fun providesGpContactRepository(
        api: SwitchApi,
        alvoriaApi: AlvoriaApi,
        db: SwitchDatabase
    ): GPContactRepository = GPContactRepositoryImpl(
        api = api,
        alvoriaApi = alvoriaApi,
        contactDao = db.gpContactDao,
        recentItemDao = db.recentItemDao
    )
}
