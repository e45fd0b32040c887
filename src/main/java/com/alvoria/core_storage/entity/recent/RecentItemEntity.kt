package com.alvoria.core_storage.entity.recent

import androidx.room.Embedded
import androidx.room.Relation
import com.alvoria.core_storage.entity.directory.EmailEntity
import com.alvoria.core_storage.entity.directory.HospitalNumberEntity
import com.alvoria.core_storage.entity.gp_contact.GPContactEntity

// Recent item joined with the directory entry it points to, if any.
data class RecentItemEntity(
    @Embedded
    var recentItem: RecentItemDataEntity,
    @Relation(parentColumn = "string_id", entityColumn = "string_id")
    val number: HospitalNumberEntity?,
    @Relation(parentColumn = "string_id", entityColumn = "string_id")
    val email: EmailEntity?,
    @Relation(parentColumn = "long_id", entityColumn = "long_id")
    val gpContact: GPContactEntity?
)
