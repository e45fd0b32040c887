/*
 * Room table holding onboarding choices, with at most one row per user because userId is the
 * primary key. Terms acceptance is always set, but cookie acceptance can be stored as NULL.
 */
package com.alvoria.core_storage.entity.alvoria.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = OnboardingEntity.TABLE_NAME,
)
data class OnboardingEntity(
    @PrimaryKey @ColumnInfo("userId") val userId: String,
    @ColumnInfo("hasAcceptedTermsService") val hasAcceptedTermsService: Boolean,
    @ColumnInfo("hasAcceptedCookies") val hasAcceptedCookies: Boolean?,
) {
    companion object {
        const val TABLE_NAME = "alvoria_user_onboarding"
    }
}
