package com.alvoria.core_storage.entity.user

import androidx.room.Embedded
import androidx.room.Relation
import com.alvoria.core_storage.entity.hospital.WorkspaceEntity

/**
 * Each relation is resolved by matching column values; a null or unmatched value leaves that field
 * null.
 */
internal data class UserEntity(
    @Embedded
    val user: UserDataEntity,

    @Relation(
        parentColumn = "hospital_id",
        entityColumn = "id"
    )
    val workspaceEntity: WorkspaceEntity?,

    @Relation(
        parentColumn = "role",
        entityColumn = "json_key"
    )
    val roleEntity: RoleEntity?,

    @Relation(
        parentColumn = "grade",
        entityColumn = "role_grade"
    )
    val gradeEntity: GradeEntity?
)
