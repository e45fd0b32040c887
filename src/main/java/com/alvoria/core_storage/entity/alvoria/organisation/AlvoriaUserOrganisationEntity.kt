/*
 * Room query result, not a table itself, combining an organisation row with all its feature rows
 * and a classification row that is null when none exists.
 */
package com.alvoria.core_storage.entity.alvoria.organisation

import androidx.room.Embedded
import androidx.room.Relation

data class AlvoriaUserOrganisationEntity(
    @Embedded
    val data: AlvoriaUserOrganisationDataEntity,
    // Features and classification are joined on the organisation id
    @Relation(parentColumn = "id", entityColumn = "organisationId")
    val features: List<AlvoriaOrganisationFeatureEntity>,
    @Relation(parentColumn = "id", entityColumn = "organisationId")
    val classification: WorkspaceClassificationsEntity?
)
