package com.alvoria.survey_domain.repository

import com.alvoria.survey_domain.model.Survey
import com.alvoria.survey_domain.model.SurveyType

interface SurveyRepository {
    /**
     * Counts this launch for each survey and returns the first that should show, or null.
     */
    suspend fun checkSurveysAndIncrementCounts(): Survey?

    fun incrementShownCount(type: SurveyType)

    fun surveyCompleted(type: SurveyType)

    suspend fun clearSurvey(type: SurveyType)
}
