/*
 * Room row for a user, keyed by localId, with id held as a separate column. UserEntity embeds it
 * and uses its hospitalId, role and grade values to fetch related rows from other tables.
 */
package com.alvoria.core_storage.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room cannot store Date columns such as createdAt and confirmedAt by itself, so the database
 * needs a registered TypeConverter for them.
 */
@Entity(tableName = "current_induction_user")
data class UserDataEntity(

    @PrimaryKey
    @ColumnInfo(name = "localId")
    val localId: Int,
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "hospitalId")
    var hospitalId: Long,
    @ColumnInfo(name = "firstName")
    var firstName: String,
    @ColumnInfo(name = "lastName")
    var lastName: String,
    @ColumnInfo(name = "fullName")
    val fullName: String,
    @ColumnInfo(name = "email")
    var email: String,
    @ColumnInfo(name = "rank")
    val rank: String,
    @ColumnInfo(name = "role")
    var role: String,
    @ColumnInfo(name = "confirmedAt")
    var confirmedAt: Date?,
    @ColumnInfo(name = "deleted")
    val deleted: Boolean,
    @ColumnInfo(name = "mixpanelId")
    val mixpanelId: String?,
    @ColumnInfo(name = "createdAt")
    val createdAt: Date,
    @ColumnInfo(name = "grade")
    val grade: String?,
    @ColumnInfo(name = "pecrAccepted")
    var pecrAccepted: Boolean?,
    @ColumnInfo(name = "alvoriaId")
    var alvoriaId: String?
) {
    companion object {
        /**
         * Must match the tableName above, or queries built from this constant would target a
         * different table.
         */
        const val TABLE_NAME = "current_induction_user"
    }
}
