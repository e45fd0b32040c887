/*
 * Hilt module that gives the whole app one SurveyRepository, built on the survey DAO of the shared
 * SwitchDatabase, so every injection site shares the same instance.
 */
package com.alvoria.survey_data.di

import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.survey_data.repository.SurveyRepositoryImpl
import com.alvoria.survey_domain.repository.SurveyRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SurveyDataModule {
    @Provides
    @Singleton
    fun provideSurveyRepository(database: SwitchDatabase): SurveyRepository =
        SurveyRepositoryImpl(database.surveyDao)
}
