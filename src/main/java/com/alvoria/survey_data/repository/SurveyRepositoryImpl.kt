/*
 * Tracks per-survey launch counts, shown counts and completion through the DAO and picks which
 * survey to show. Each update reads the stored row, or a fresh Survey(type) if none exists,
 * changes it in memory and inserts the mapped entity back.
 */
package com.alvoria.survey_data.repository

import com.alvoria.core_storage.dao.survey.SurveyDao
import com.alvoria.survey_data.mapper.toEntity
import com.alvoria.survey_data.mapper.toSurvey
import com.alvoria.survey_domain.model.Survey
import com.alvoria.survey_domain.model.SurveyType
import com.alvoria.survey_domain.repository.SurveyRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SurveyRepositoryImpl(private val dao: SurveyDao) : SurveyRepository {

    override suspend fun checkSurveysAndIncrementCounts(): Survey? {
        val surveys = dao.surveys().mapNotNull { it.toSurvey() }
        SurveyType.entries.forEach { type ->
            val survey = surveys.firstOrNull { it.type == type } ?: Survey(type)
            if (survey.shouldIncrementSurvey()) {
                survey.launchCount += 1
                survey.dateLastIncremented = Date()
                dao.insert(survey.toEntity())
            }
            if (survey.shouldShowSurvey()) {
                // Returning here ends the loop, so types declared later are neither incremented
                // nor checked on this call.
                return survey
            }
        }
        return null
    }

    override fun incrementShownCount(type: SurveyType) {
        // Launched on GlobalScope and not awaited, so this returns before the row is written.
        GlobalScope.launch(Dispatchers.Default) {
            val survey = dao.survey(type.key)?.toSurvey() ?: Survey(type)
            survey.shownCount += 1
            dao.insert(survey.toEntity())
        }
    }

    override fun surveyCompleted(type: SurveyType) {
        GlobalScope.launch(Dispatchers.Default) {
            val survey = dao.survey(type.key)?.toSurvey() ?: Survey(type)
            survey.completed = true
            dao.insert(survey.toEntity())
        }
    }

    override suspend fun clearSurvey(type: SurveyType) {
        dao.deleteSurvey(type.key)
    }

    /**
     * True only when not completed and launchCount exceeds the launchCountsToShowSurvey entry at
     * index shownCount; e.g. thresholds [3, 10] with shownCount 0 and launchCount 4 gives true,
     * while shownCount 2 has no entry and gives false.
     */
    private fun Survey.shouldShowSurvey(): Boolean =
        !this.completed &&
            this.type.launchCountsToShowSurvey.getOrNull(this.shownCount)?.let { this.launchCount > it } == true

    // Launch count is incremented at most once every ten minutes.
    private fun Survey.shouldIncrementSurvey(): Boolean =
        !this.completed &&
            (
                this.dateLastIncremented?.let { Date().time - it.time > 600_000L }
                    ?: true
            )
}
