package com.alvoria.core_storage.dao.survey

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.survey.SurveyEntity

@Dao
interface SurveyDao : BaseDao<SurveyEntity> {
    /**
     * Only rows whose status is exactly 'completed' are returned; rows in any other status are
     * invisible to both reads here.
     */
    @Query(
        "SELECT * FROM survey_counts " + "WHERE completed = 1"
    )
    suspend fun surveys(): List<SurveyEntity>

    @Query(
        "SELECT * FROM survey_counts " +
                "WHERE name = :name AND completed = 1" + " LIMIT 1"
    )
    /**
     * Null when no completed survey has this name. deleteSurvey below removes matching rows of any
     * status.
     */
    suspend fun survey(name: String): SurveyEntity?

    @Query("DELETE FROM survey_counts WHERE name = :name")
    suspend fun deleteSurvey(name: String)
}
