/*
 * Room query result pairing one number row with every tag whose numberId equals that row's id.
 */
package com.alvoria.core_storage.entity.directory

import androidx.room.Embedded
import androidx.room.Relation

data class HospitalNumberEntity(
    @Embedded val number: NumberDataEntity,
    @Relation(parentColumn = "id", entityColumn = "numberId")
    var tags: List<NumberTagEntity>
)
