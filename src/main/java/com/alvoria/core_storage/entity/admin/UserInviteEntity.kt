/*
 * Room table row for one user invite, keyed by id, linking hospital, invitee and inviter.
 */
package com.alvoria.core_storage.entity.admin

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = UserInviteEntity.TABLE_NAME)
data class UserInviteEntity(
    @PrimaryKey val id: Long,
    val hospitalId: Long,
    val userId: Long,
    val inviterId: Long,
    val email: String,
    val alreadyRegistered: Boolean,
    val createdAt: Date,
    val updatedAt: Date
) {
    companion object {
        const val TABLE_NAME = "user_invites"
    }
}
