/*
 * Room table storing one enabled flag per named feature of an organisation, keyed jointly by
 * organisation id and feature name.
 */
package com.alvoria.core_storage.entity.alvoria.organisation

import androidx.room.Entity

@Entity(
    tableName = AlvoriaOrganisationFeatureEntity.TABLE_NAME,
    primaryKeys = [
        "organisationId",
        "name"
    ]
)
data class AlvoriaOrganisationFeatureEntity(
    val organisationId: Long,
    val name: String,
    val enabled: Boolean
) {
    companion object {
        const val TABLE_NAME = "alvoria_organisation_feature"
    }
}
