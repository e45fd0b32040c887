/*
 * Room entity for the survey_counts table holding, per survey, a completion flag, shown and launch
 * counters, and an optional last-increment date.
 */
package com.alvoria.core_storage.entity.survey

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * name is the only primary key column, so each survey name has at most one row.
 */
@Entity(tableName = SurveyEntity.TABLE_NAME)
data class SurveyEntity(
    @PrimaryKey @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "completed")
    val completed: Boolean,
    @ColumnInfo(name = "shownCount")
    val shownCount: Int,
    @ColumnInfo(name = "launchCount")
    val launchCount: Int,
    @ColumnInfo(name = "lastIncrementDate")
    val lastIncrementDate: Date?,
) {
    companion object {
        const val TABLE_NAME = "survey_counts"
    }
}
