/*
 * Supplies the app-wide SupportRepository. Hilt installs this module in SingletonComponent, so
 * repository consumers get a SupportRepositoryImpl built from the injected SwitchApi.
 */
package com.alvoria.support_data.di

import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.support_data.repository.SupportRepositoryImpl
import com.alvoria.support_domain.repository.SupportRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SupportDataModule {

    @Provides
    @Singleton
    fun providesSupportRepository(
        api: SwitchApi
    ): SupportRepository = SupportRepositoryImpl(api)

}
