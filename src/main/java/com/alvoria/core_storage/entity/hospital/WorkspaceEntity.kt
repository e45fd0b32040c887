package com.alvoria.core_storage.entity.hospital

/**
 * Hospital is always present; organisation and adminedOrganisation can each be null.
 */
data class WorkspaceEntity(
    val hospital: FavouriteHospitalEntity,

    val organisation: OrganisationEntity?,

    val adminedOrganisation: AdminedOrganisationEntity?,
)
