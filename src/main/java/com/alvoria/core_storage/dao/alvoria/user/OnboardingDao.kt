/*
 * Gives blocking access to alvoria_user_onboarding: getAllSync returns every row with no filter,
 * and clear empties the table. BaseDao supplies the rest.
 */
package com.alvoria.core_storage.dao.alvoria.user

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.alvoria.user.OnboardingEntity

@Dao
interface OnboardingDao : BaseDao<OnboardingEntity> {
    @Query(
        value =
            "SELECT * FROM alvoria_user_onboarding",
    )
    abstract fun getAllSync(): List<OnboardingEntity>

    @Query(value = "DELETE FROM alvoria_user_onboarding")
    abstract fun clear()
}
