/*
 * Defines a Room table that holds one experiment per feature flag key, with its name, assigned
 * variant and an optional start date.
 */
package com.alvoria.core_storage.entity.alvoria.analytics

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = ExperimentEntity.TABLE_NAME)
data class ExperimentEntity(
    @PrimaryKey val featureFlagKey: String,
    val experimentName: String,
    val variant: String,
    val dateStarted: Date?,
) {
    companion object {
        const val TABLE_NAME = "test_experiments"
    }
}
