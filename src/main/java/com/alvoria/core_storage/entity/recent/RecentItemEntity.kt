package com.alvoria.core_storage.entity.recent

import androidx.room.Embedded
import androidx.room.Relation
import com.alvoria.core_storage.entity.directory.EmailEntity
import com.alvoria.core_storage.entity.directory.HospitalNumberEntity
import com.alvoria.core_storage.entity.directory.NumberDataEntity
import com.alvoria.core_storage.entity.gp_contact.GPContactDataEntity
import com.alvoria.core_storage.entity.gp_contact.GPContactEntity

// Recent item joined with the directory entry it points to, if any.
data class RecentItemEntity(
    @Embedded
    var recentItem: RecentItemDataEntity,
    @Relation(parentColumn = "longId", entityColumn = "id", entity = NumberDataEntity::class)
    val number: HospitalNumberEntity?,
    @Relation(parentColumn = "longId", entityColumn = "id")
    val email: EmailEntity?,
    @Relation(parentColumn = "longId", entityColumn = "id", entity = GPContactDataEntity::class)
    val gpContact: GPContactEntity?
)
