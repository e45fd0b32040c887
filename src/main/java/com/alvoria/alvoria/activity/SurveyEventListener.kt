/*
 * Forwards survey display and completion events to the survey repository, keyed by the type of the
 * survey given at construction.
 */
package com.alvoria.alvoria.activity

import com.alvoria.survey_domain.model.Survey
import com.talsano.surveys.SurveyCompletedEvent
import com.talsano.surveys.SurveyDisplayedEvent
import com.talsano.surveys.TalsanoEventListener

internal class SurveyEventListener(
    private val viewModel: MainActivityViewModel,
    private val survey: Survey,
) : TalsanoEventListener() {
    /**
     * Each display adds one to the stored shown count for this survey type.
     */
    override fun onSurveyDisplayed(event: SurveyDisplayedEvent) {
        viewModel.surveyRepository.incrementShownCount(survey.type)
    }

    override fun onSurveyCompleted(event: SurveyCompletedEvent) {
        viewModel.surveyRepository.surveyCompleted(survey.type)
    }
}
