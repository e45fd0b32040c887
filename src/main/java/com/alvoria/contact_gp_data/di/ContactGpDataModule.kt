/*
 * Binds ContactGpRepository for Hilt in the singleton component, so all injection points share one
 * ContactGpRepositoryImpl.
 */
package com.alvoria.contact_gp_data.di

import com.alvoria.contact_gp_data.repository.ContactGpRepositoryImpl
import com.alvoria.contact_gp_domain.repository.ContactGpRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ContactGpDataModule {

    @Singleton
    @Provides
    fun providesContactGpRepository(): ContactGpRepository {
        return ContactGpRepositoryImpl()
    }
}
