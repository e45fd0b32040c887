/*
 * Room query result that joins a favourite hospital to organisation rows through its
 * organisationId.
 */
package com.alvoria.core_storage.entity.hospital

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Either relation is null when no row has an id equal to the hospital's organisationId.
 */
data class WorkspaceEntity(
    @Embedded val hospital: FavouriteHospitalEntity,

    @Relation(parentColumn = "organisationId", entityColumn = "id")
    val organisation: OrganisationEntity?,

    @Relation(parentColumn = "organisationId", entityColumn = "id")
    val adminedOrganisation: AdminedOrganisationEntity?,
)
