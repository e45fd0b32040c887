package com.alvoria.core_storage.dao.survey

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.survey.SurveyEntity

@Dao
interface SurveyDao : BaseDao<SurveyEntity> {
    /**
     * Every survey's counts, completed or not; the repository decides from them what shows.
     */
    @Query(
        "SELECT * FROM survey_counts"
    )
    suspend fun surveys(): List<SurveyEntity>

    @Query(
        "SELECT * FROM survey_counts " +
                "WHERE name = :name" + " LIMIT 1"
    )
    /**
     * Null when no survey has this name.
     */
    suspend fun survey(name: String): SurveyEntity?

    @Query("DELETE FROM survey_counts WHERE name = :name")
    suspend fun deleteSurvey(name: String)
}
