package com.alvoria.core_storage.entity.alvoria.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = OnboardingEntity.TABLE_NAME,
)
/**
 * Keyed by user_id, so each user has at most one onboarding row.
 */
internal data class OnboardingEntity(
    @PrimaryKey @ColumnInfo("user_id") val userId: String,
    @ColumnInfo("has_accepted_terms_service") val hasAcceptedTermsService: Boolean,
    @ColumnInfo("has_accepted_cookies") val hasAcceptedCookies: Boolean?,
) {
    companion object {
        const val TABLE_NAME = "alvoria_user_onboarding"
    }
}
