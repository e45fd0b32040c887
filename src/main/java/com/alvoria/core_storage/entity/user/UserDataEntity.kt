package com.alvoria.core_storage.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * hospital_id, role and grade are the parent columns of the UserEntity relations; renaming any of
 * them breaks those joins.
 */
@Entity(tableName = "current_induction_user")
internal data class UserDataEntity(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val localId: Int,
    @ColumnInfo(name = "remote_id")
    val id: Long,
    @ColumnInfo(name = "hospital_id")
    var hospitalId: Long,
    @ColumnInfo(name = "firstname")
    var firstName: String,
    @ColumnInfo(name = "lastname")
    var lastName: String,
    @ColumnInfo(name = "fullname")
    val fullName: String,
    @ColumnInfo(name = "email")
    var email: String,
    @ColumnInfo(name = "rank")
    val rank: String,
    @ColumnInfo(name = "role")
    var role: String,
    @ColumnInfo(name = "confirmed_at")
    var confirmedAt: Date?,
    @ColumnInfo(name = "deleted")
    val deleted: Boolean,
    @ColumnInfo(name = "mixpanel_id")
    val mixpanelId: String?,
    @ColumnInfo(name = "created_at")
    val createdAt: Date,
    @ColumnInfo(name = "grade")
    val grade: String?,
    @ColumnInfo(name = "pecr_accepted")
    var pecrAccepted: Boolean?,
    @ColumnInfo(name = "alvoria_id")
    var alvoriaId: String?
) {
    companion object {
        const val TABLE_NAME = "current_induction_user"
    }
}
