/*
 * Converts between stored survey rows and domain Survey objects, matching a row to a SurveyType by
 * its name and writing the type's key back as the name.
 */
package com.alvoria.survey_data.mapper

import com.alvoria.core_storage.entity.survey.SurveyEntity
import com.alvoria.survey_domain.model.Survey
import com.alvoria.survey_domain.model.SurveyType

internal fun SurveyEntity.toSurvey(): Survey? {
    // Returns null when SurveyType.survey finds no type for the stored name; the repository drops
    // such rows with mapNotNull.
    val type = SurveyType.survey(name) ?: return null
    return Survey(
        type = type,
        completed = completed,
        shownCount = shownCount,
        launchCount = launchCount,
        dateLastIncremented = lastIncrementDate,
    )
}

internal fun Survey.toEntity() =
    SurveyEntity(
        name = type.key,
        completed = completed,
        shownCount = shownCount,
        launchCount = launchCount,
        lastIncrementDate = dateLastIncremented,
    )
