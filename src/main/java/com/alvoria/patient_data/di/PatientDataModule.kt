/*
 * Registers a Hilt binding in the singleton component, so every request for PatientRepository gets
 * one shared PatientRepositoryImpl built from the injected AlvoriaApi.
 */
package com.alvoria.patient_data.di

import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.patient_data.repository.PatientRepositoryImpl
import com.alvoria.patient_domain.repository.PatientRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object PatientDataModule {

    @Provides
    @Singleton
    fun providesPatientRepository(api: AlvoriaApi): PatientRepository = PatientRepositoryImpl(api)
}
