/*
 * Room entity for one access request per row: which user asked for which hospital, their name,
 * email and optional job title, role and grade, and when the request was sent.
 */
package com.alvoria.core_storage.entity.admin

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = HospitalAccessRequestEntity.TABLE_NAME)
data class HospitalAccessRequestEntity(
    @PrimaryKey val id: Long,
    val hospitalId: Long,
    val userId: Long,
    val userFullName: String,
    val jobTitle: String?,
    val email: String,
    val sentAt: Date,
    val createdAt: Date,
    val updatedAt: Date,
    val role: String?,
    val grade: String?,
) {
    companion object {
        const val TABLE_NAME = "user_requests"
    }
}
