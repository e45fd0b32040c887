/*
 * Binds HospitalAccessRepository to an in-memory HospitalAccessRepositoryImpl for the whole app.
 */
package com.alvoria.hospital_switch_data.di

import com.alvoria.hospital_switch_data.repository.HospitalAccessRepositoryImpl
import com.alvoria.hospital_switch_domain.repository.HospitalAccessRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object HospitalSwitchDataModule {
    @Provides
    @Singleton
    fun provideHospitalAccessRepository(): HospitalAccessRepository = HospitalAccessRepositoryImpl()
}
