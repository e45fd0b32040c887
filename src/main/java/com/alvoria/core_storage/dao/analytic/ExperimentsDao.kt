/*
 * Exposes every row of test_experiments as LiveData, which Room refreshes when that table changes;
 * writes come from inherited BaseDao methods.
 */
package com.alvoria.core_storage.dao.analytic

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.analytics.ExperimentEntity

@Dao
interface ExperimentsDao : BaseDao<ExperimentEntity> {
    @Query("SELECT * FROM test_experiments")
    fun experimentsLive(): LiveData<List<ExperimentEntity>>
}
