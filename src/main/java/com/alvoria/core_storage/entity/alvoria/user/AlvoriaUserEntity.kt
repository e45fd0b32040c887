/*
 * Room builds this result from the user row plus dependent rows whose userId column equals the
 * user's id. It reads organisations from the organisation data table as a list, and the two-factor
 * and onboarding records as single values that are null when no row matches.
 */
package com.alvoria.core_storage.entity.alvoria.user

import androidx.room.Embedded
import androidx.room.Relation
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationDataEntity
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationEntity

data class AlvoriaUserEntity(
    @Embedded val user: AlvoriaUserDataEntity,
    @Relation(parentColumn = "id", entityColumn = "userId", entity = AlvoriaUserOrganisationDataEntity::class)
    val organisations: List<AlvoriaUserOrganisationEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId")
    val twoFactorCredentials: TwoFactorCredentialsEntity?,
    @Relation(parentColumn = "id", entityColumn = "userId")
    val onboarding: OnboardingEntity?,
)
