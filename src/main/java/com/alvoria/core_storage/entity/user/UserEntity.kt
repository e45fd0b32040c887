/*
 * Room query result that joins the embedded user row to its workspace, role and grade rows, each
 * fetched separately and null when nothing matches.
 */
package com.alvoria.core_storage.entity.user

import androidx.room.Embedded
import androidx.room.Relation
import com.alvoria.core_storage.entity.hospital.FavouriteHospitalEntity
import com.alvoria.core_storage.entity.hospital.WorkspaceEntity

/**
 * The workspace relation reads FavouriteHospitalEntity's table but returns WorkspaceEntity, so
 * WorkspaceEntity's fields must map onto that table's columns.
 */
data class UserEntity(
    @Embedded
    val user: UserDataEntity,

    @Relation(
        parentColumn = "hospitalId",
        entityColumn = "id",
        entity = FavouriteHospitalEntity::class
    )
    val workspaceEntity: WorkspaceEntity?,

    @Relation(
        parentColumn = "role",
        entityColumn = "key"
    )
    val roleEntity: RoleEntity?,

    @Relation(
        parentColumn = "grade",
        entityColumn = "key"
    )
    val gradeEntity: GradeEntity?
)
