package com.alvoria.patient_data.di

import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.patient_data.repository.PatientRepositoryImpl
import com.alvoria.patient_domain.repository.PatientRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object PatientDataModule {

    /**
     * Singleton, so every injection point shares one repository instance.
     */
    @Provides
    @Singleton
    fun providesPatientRepository(api: AlvoriaApi): PatientRepository = PatientRepositoryImpl(api)
}
