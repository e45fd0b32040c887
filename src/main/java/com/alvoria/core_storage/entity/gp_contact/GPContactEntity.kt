/*
 * Read model that Room fills with a contact row plus every address line whose gpContactId matches
 * its id.
 */
package com.alvoria.core_storage.entity.gp_contact

import androidx.room.Embedded
import androidx.room.Relation

data class GPContactEntity(
    @Embedded val data: GPContactDataEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "gpContactId",
    )
    val addressLines: List<GPAddressLineEntity>,
)
