package com.alvoria.survey_domain.model

import java.util.Date

/**
 * Counts kept for one survey type; the repository changes them in place before saving.
 */
data class Survey(
    val type: SurveyType,
    var completed: Boolean = false,
    var shownCount: Int = 0,
    var launchCount: Int = 0,
    var dateLastIncremented: Date? = null,
)
