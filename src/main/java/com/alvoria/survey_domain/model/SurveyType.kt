package com.alvoria.survey_domain.model

/**
 * key is stored as the survey row's name. launchCountsToShowSurvey holds, per shown count, the
 * launch count a survey must pass before it shows again.
 */
enum class SurveyType(val key: String, val launchCountsToShowSurvey: List<Int>) {
    APP_SATISFACTION("app_satisfaction", listOf(3, 10));

    companion object {
        fun survey(name: String): SurveyType? = entries.firstOrNull { it.key == name }
    }
}
